/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.interop;

/** A call to a function of a device server, with its named parameters. */
public class InteropParameters {

    private final String service;
    private final String function;
    private final InteropParameter[] parameters;

    public InteropParameters(String service, String function, InteropParameter[] parameters) {
        this.service = service;
        this.function = function;
        this.parameters = parameters;
    }

    public String getService() {
        return service;
    }

    public String getFunction() {
        return function;
    }

    public InteropParameter[] getParameters() {
        return parameters;
    }
}
