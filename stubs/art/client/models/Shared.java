/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.client.models;

public class Shared {

    public static boolean isConnectionExternal = false;
    public static Model model = new Model();

    /** The translation of a message key: this stand-in has no translations, so the key itself. */
    public static String getMessage(String key) {
        return key;
    }
}
