/*
 * Holds four SlotEntry references and two ints, position and limit, behind plain getters and
 * setters. Values are stored exactly as given, and no method relates position to limit or checks
 * the entries for null, so readers get whatever was last set.
 */
package cn.evvitra.ad.inland.util;

public class SlotHolder {
    public SlotEntry first, second, third, fourth;
    public int position;
    public int limit;

    public SlotEntry getFirst() {
        return first;
    }

    public SlotEntry getSecond() {
        return second;
    }

    public SlotEntry getThird() {
        return third;
    }

    public SlotEntry getFourth() {
        return fourth;
    }

    public void setFirst(SlotEntry first) {
        this.first = first;
    }

    public void setSecond(SlotEntry second) {
        this.second = second;
    }

    public void setThird(SlotEntry third) {
        this.third = third;
    }

    public void setFourth(SlotEntry fourth) {
        this.fourth = fourth;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }
}
