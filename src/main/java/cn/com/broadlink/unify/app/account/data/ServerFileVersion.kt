/*
 * Pairs a nullable list of AuxLocate with a nullable list of AuxLocateTest; a list left unset
 * stays null rather than empty.
 */
package cn.com.broadlink.unify.app.account.data

data class ServerFileVersion(
    val auxLocate: List<AuxLocate>? = null,
    val auxLocateTest: List<AuxLocateTest>? = null
)
