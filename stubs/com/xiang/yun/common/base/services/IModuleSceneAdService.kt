// Stand-in for the ad SDK's scene-ad service, which is not served: it only reports a version.
package com.xiang.yun.common.base.services

interface IModuleSceneAdService {
    val sdkVersionName: String
}

/** The stand-in's one implementation, registered in META-INF/services. */
class ModuleSceneAdServiceStandIn : IModuleSceneAdService {
    override val sdkVersionName = "stand-in"
}
