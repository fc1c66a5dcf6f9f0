/*
 * Models a nested firmware-version message: an Event bundles an endpoint id, a header of message
 * fields and a payload of version details. The payload holds an MCU version and a Serverversion
 * with change log, devtype, upgrade flag and url. Only the two version fields are nullable and
 * default to null, so they may be left out while every other field must be supplied.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class FirmWareVersion(
    val event: Event
) {
    data class Event(
        val endpoint: Endpoint,
        val header: Header,
        val payload: Payload
    ) {
        data class Payload(
            val mcuVersion: String,
            val serverversion: Serverversion,
            val version: String? = null,
        ) {
            data class Serverversion(
                val changeLog: String,
                val devtype: String,
                val upgradeflag: Int,
                val url: String,
                val version: String? = null,
            )
        }
    }

    /**
     * Declared on FirmWareVersion yet used inside Event, which resolves it through the enclosing
     * class's scope.
     */
    data class Header(
        val interfaceVersion: String,
        val messageId: String,
        val name: String,
        val namespace: String
    )

    data class Endpoint(
        val endpointId: String
    )
}
