/*
 * Adapts a Kotlin lambda to an RxJava Consumer by passing each accepted value, null included,
 * straight to the lambda.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import io.reactivex.functions.Consumer

private class FunctionConsumer(
    private val function: (Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        function(result)
    }
}
