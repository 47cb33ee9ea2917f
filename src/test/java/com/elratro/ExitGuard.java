package com.elratro;

import java.security.Permission;

/** Turns the app's System.exit into an exception the host can catch, so the test JVM stays up. */
@SuppressWarnings("removal")
public class ExitGuard extends SecurityManager {
    public static class Exit extends SecurityException {
    }

    public static void install() {
        System.setSecurityManager(new ExitGuard());
    }

    public static void remove() {
        System.setSecurityManager(null);
    }

    @Override
    public void checkExit(int status) {
        throw new Exit();
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
