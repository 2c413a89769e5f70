// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean): the apps a share can go to, by package.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WHATSAPP("com.whatsapp");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
