/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class DeviceConfiguration {
}
