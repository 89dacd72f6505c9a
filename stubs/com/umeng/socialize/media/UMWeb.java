// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): a web page to share; only
// its address is kept.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Title, thumb and description are dropped in this stub, while Umeng's UMWeb keeps them for
     * the share.
     */
    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
