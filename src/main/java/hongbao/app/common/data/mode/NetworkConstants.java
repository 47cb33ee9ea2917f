/*
 * Holds the server base URLs for API calls and images. A static initializer picks them by host: 0
 * selects the test server, 1 production.
 */
package hongbao.app.common.data.mode;

public class NetworkConstants {

  public static String API_URL = "";
  public static String PATH = "/storage/";

  public static String IMG_SERVE = "";

  //网络选择
  public static int host = 1;

  static{
    // host is read only once, during class initialization, so changing it later does not change
    // the URLs. Any value other than 0 or 1 leaves both URLs empty.
    switch(host){
      case 0:
        API_URL = "http://user.shop-test.example/";
        IMG_SERVE = "https://img.shop.example/";
        break;

      case 1:
        API_URL = "https://user.shop.example/";
        IMG_SERVE = "https://img.shop.example/";
        break;
    }
  }
}
