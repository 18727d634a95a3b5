package cn.jiguang.service.startup;

import cn.jiguang.core.CoreConstants;

final class ServiceKeys {
    /** The action run when the core starts. */
    static final String defaultAction = CoreConstants.ACTION_TAG;

    private ServiceKeys() {
    }
}
