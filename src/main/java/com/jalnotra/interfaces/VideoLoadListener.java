/*
 * Serializable callback pair reporting, for an AdsBean and a count, either a received video or a
 * failure message.
 */
package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdsBean;

import java.io.Serializable;

public interface VideoLoadListener extends Serializable {

    public void onReceivedVideo(AdsBean adsBean, int adNum);

    public void onFailedReceived(AdsBean adsBean, int adNum,
                                 String errorMessage);

}
