package server;

/** One path's handler. It runs holding the store's lock, so it may read and change the state freely. */
public interface Route {
    Reply handle(Request req) throws Exception;
}
