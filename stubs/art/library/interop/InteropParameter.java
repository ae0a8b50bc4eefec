/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.interop;

public class InteropParameter {

    public final String name;
    public final String value;

    public InteropParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
