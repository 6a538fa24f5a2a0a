/*
 * Plain mutable holder for one motion sample: acceleration components, a timestamp, several
 * derived values, a driving flag and a state label. Every field is public. The variance and
 * magnitude fields have no getter or setter and are reached only as fields.
 */
package cn.evvitra.ad.inland.util;

public class DriveSample {
    public boolean driving;
    public double wxy;
    public double variance;
    public double delta;
    public double aNorm;
    public long timestamp;
    public double magnitude;
    public double ax;
    public double ay;
    public double az;
    public double w;
    /**
     * state stays null until setState is called; the other fields start at zero or false.
     */
    public String state;

    public double getAx() {
        return ax;
    }

    public void setAx(double ax) {
        this.ax = ax;
    }

    public double getAy() {
        return ay;
    }

    public void setAy(double ay) {
        this.ay = ay;
    }

    public double getAz() {
        return az;
    }

    public void setAz(double az) {
        this.az = az;
    }

    public double getDelta() {
        return delta;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public double getaNorm() {
        return aNorm;
    }

    public void setaNorm(double aNorm) {
        this.aNorm = aNorm;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getW() {
        return w;
    }

    public void setW(double w) {
        this.w = w;
    }

    public double getWxy() {
        return wxy;
    }

    public void setWxy(double wxy) {
        this.wxy = wxy;
    }

    public boolean isDriving() {
        return driving;
    }

    public void setDriving(boolean driving) {
        this.driving = driving;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
