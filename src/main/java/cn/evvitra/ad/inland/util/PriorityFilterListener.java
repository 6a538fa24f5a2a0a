package cn.evvitra.ad.inland.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Swing action listener that, on each action event, hands the priority combo box's current
 * selection to the filter model as its priority filter.
 */
public class PriorityFilterListener implements ActionListener {

    public final FilterPanel owner;
    public final FilterTableModel filterModel;
    public final JComboBox priorityCombo;

    public PriorityFilterListener(FilterPanel owner,
        FilterTableModel filterModel, JComboBox priorityCombo) {
        this.owner = owner;
        this.filterModel = filterModel;
        this.priorityCombo = priorityCombo;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent event) {
        // The cast throws ClassCastException if the combo box holds items of another type. An
        // empty selection is passed on as null.
        filterModel.setPriorityFilter((org.apache.log4j.d) priorityCombo.
                getSelectedItem());
    }
}
