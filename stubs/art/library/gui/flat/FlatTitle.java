/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.gui.flat;

import java.awt.Dimension;

import javax.swing.JLabel;

/** A title line of the given height in pixels. */
public class FlatTitle extends JLabel {

    public FlatTitle(String text, int height) {
        super(text);
        setPreferredSize(new Dimension(0, height));
    }
}
