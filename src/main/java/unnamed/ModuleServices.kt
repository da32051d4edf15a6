package unnamed

import java.util.ServiceLoader

/** Finds the implementation of a module's service, as registered under META-INF/services. */
object ModuleServices {
    fun <T> getService(service: Class<T>): T? =
        ServiceLoader.load(service, service.classLoader).firstOrNull()
}
