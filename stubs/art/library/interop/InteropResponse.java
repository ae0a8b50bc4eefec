/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.interop;

public class InteropResponse {

    private final Object[] value;

    public InteropResponse(Object... value) {
        this.value = value;
    }

    public Object[] getValue() {
        return value;
    }
}
