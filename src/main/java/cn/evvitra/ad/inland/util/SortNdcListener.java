/*
 * Swing action that asks for an NDC string, stores it as the log window's filter, reapplies the
 * filter, then refreshes the filtered table model and the view.
 */
package cn.evvitra.ad.inland.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class SortNdcListener implements ActionListener {
    public final LogWindow logWindow;

    public SortNdcListener(LogWindow logWindow) {
        this.logWindow = logWindow;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Message type 3 is QUESTION_MESSAGE; if the dialog is cancelled the result is null and is
        // passed to setNdcFilter as is.
        String ndcFilter = JOptionPane.showInputDialog(this.logWindow.frame, "Sort by this NDC: ", "Sort Log Records by NDC", 3);
        this.logWindow.setNdcFilter(ndcFilter);
        this.logWindow.applyFilter();
        this.logWindow.model.getFilteredLogTableModel().refresh();
        this.logWindow.refreshView();
    }
}
