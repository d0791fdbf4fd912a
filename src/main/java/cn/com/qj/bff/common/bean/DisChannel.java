/*
 * Holds a single channel code, null until set, with plain accessors and no checks.
 */
package cn.com.qj.bff.common.bean;

public class DisChannel {
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
