/*
 * Builds a log tag from the receiver's simple class name followed by its hashCode.
 */
@file:JvmName("UtilKt")

package cn.com.broadlink.unify.util

/**
 * 函数名：getBlUniqueTag
 * 获取唯一tag，用于log区分不同的活动，不同的context
 */
fun <T : Any> T.getBlUniqueTag(): String {
    return this::class.java.simpleName + hashCode()
}
