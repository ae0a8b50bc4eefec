/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard.commands;

public class BollardCommands_Lock {
    public int lock;
}
