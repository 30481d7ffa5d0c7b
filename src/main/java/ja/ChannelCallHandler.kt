package ja

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers the EezyEMI module's calls on its data channel with an empty success.
 */
class ChannelCallHandler(private val code: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = result.success(null)
}
