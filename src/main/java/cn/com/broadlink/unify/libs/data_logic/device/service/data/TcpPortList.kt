/*
 * Carries a list of integer TCP ports as one immutable value.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class TcpPortList(val tcpPortList: List<Int>)
