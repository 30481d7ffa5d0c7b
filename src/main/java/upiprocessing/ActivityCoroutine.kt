package upiprocessing

import com.rabbitmq.client.AMQP
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Listens for the UPI transaction's outcome on the message broker whose address and login came with
 * the payment: a queue named by the transaction id. A message with status SUCCESS ends the wait as
 * paid, any other final status as failed. Without a broker the screen relies on its status checks.
 */
class ActivityCoroutine(
    private val activity: UpiProcessingActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val factory = ConnectionFactory()
            factory.host = activity.ipAddress
            factory.username = activity.username
            factory.password = activity.password
            factory.connectionTimeout = 5000
            val connection = factory.newConnection()
            activity.connection = connection
            val channel = connection.createChannel()
            activity.channel = channel
            channel.queueDeclare(activity.tid, false, false, true, null)
            channel.basicConsume(activity.tid, true, activity.tid, object : DefaultConsumer(channel) {
                override fun handleDelivery(
                    consumerTag: String?,
                    envelope: Envelope?,
                    properties: AMQP.BasicProperties?,
                    body: ByteArray?
                ) {
                    val message = String(body ?: ByteArray(0), Charsets.UTF_8)
                    val status = try {
                        JSONObject(message).optString("status")
                    } catch (e: Exception) {
                        message
                    }
                    if (status.equals("PENDING", true)) {
                        return
                    }
                    activity.runOnUiThread {
                        UpiProcessingActivity.finishWithResult(activity, if (status.equals("SUCCESS", true)) 1 else 2, message)
                    }
                }
            })
        } catch (e: Exception) {
            // No broker reachable: the status is asked for on return to the screen and at the timeout.
        }
    }
}
