/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.gui.flat;

import javax.swing.JPanel;

public class FlatPanel extends JPanel {
}
