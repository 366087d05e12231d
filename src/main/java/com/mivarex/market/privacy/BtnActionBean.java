/*
 * Mutable holder for a button action: an int type, a url and a flag for using an outer browser,
 * with plain accessors and a debug string.
 */
package com.mivarex.market.privacy;

public class BtnActionBean {

    public BtnActionBean(int type, String url, boolean useOuterBrowser){
        this.type = type;
        this.url = url;
        this.useOuterBrowser = useOuterBrowser;
    }
    /**
     * Opaque code; no value is checked here or in setType.
     */
    private int type;
    private String url;
    private boolean useOuterBrowser;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUseOuterBrowser() {
        return useOuterBrowser;
    }

    public void setUseOuterBrowser(boolean useOuterBrowser) {
        this.useOuterBrowser = useOuterBrowser;
    }

    @Override
    public String toString() {
        // Example: type 2, url x and false give BtnActionBean{type=2, url='x',
        // useOuterBrowser=false}.
        return "BtnActionBean{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", useOuterBrowser=" + useOuterBrowser +
                '}';
    }
}
