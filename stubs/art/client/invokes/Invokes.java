/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.client.invokes;

import art.library.interop.InteropParameter;
import art.library.interop.InteropParameters;

public class Invokes {

    public static InteropParameters getParameters(String service, String function, InteropParameter[] parameters) {
        return new InteropParameters(service, function, parameters);
    }
}
