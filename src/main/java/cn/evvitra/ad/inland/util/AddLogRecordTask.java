/*
 * Runnable that pushes one lf5 LogRecord into the monitor's category tree model and its filtered
 * table model, then refreshes the monitor's status. Both references are fixed when the task is
 * built.
 */
package cn.evvitra.ad.inland.util;

import org.apache.log4j.lf5.LogRecord;

public class AddLogRecordTask implements Runnable {

    public final LogMonitor viewer;
    public final LogRecord logRecord;

    public AddLogRecordTask(LogMonitor logBrokerMonitor, LogRecord lf5LogRecord) {
        this.viewer = logBrokerMonitor;
        this.logRecord = lf5LogRecord;
    }

    @Override
    public void run() {
        this.viewer.categoryTree.getExplorerModel().addLogRecord(logRecord);
        this.viewer.logTable.getFilteredLogTableModel().addLogRecord(logRecord);
        this.viewer.updateStatus();
    }
}
