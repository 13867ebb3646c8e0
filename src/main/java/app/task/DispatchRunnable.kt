/*
 * Runs one of many unrelated small jobs, chosen by the integer taskType, with target and payload
 * carrying the two objects that job needs. run() switches on taskType and casts target and payload
 * to the types that branch expects, so a mismatched pair fails with ClassCastException. Type 4
 * starts the platform manager through initPlatform. Type 24 routes an incoming server connection
 * through forwardConnection, which calls resolveServiceInfo, then findCallback or startService,
 * then bridgeConnections. Type 20 rewrites payload as it drains a queue, and type 22 runs a
 * router's serve loop with restarts.
 */
package app.task

import adsignals.SignalsCallback
import android.app.Application
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.i0_2
import androidx.recyclerview.widget.u_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import async.CancellableTask
import async.ExceptionHandling
import async.TaskDispatcher
import callback.StartupCallbackTask
import com.google.common.util.concurrent.ListenableFuture
import com.google.polo.wire.protobuf.RemoteProto
import com.google.protobuf.ByteString
import common.CompletionSignal
import common.Results
import common.TransportBridge
import continuation.ContinuationHelper
import core.PlatformCoreManager
import coroutine.EmptyTaskContext
import coroutine.TaskContinuation
import devices.TvDevice
import dispatching.DispatchSupport
import dispatching.LimitedTaskQueue
import errors.TransportSetupException
import exception.WPTException
import fontloading.FontRetrievalRequest
import fonts.FontCallback
import function.ValueConsumer
import handlers.PostedCallback
import holder.GuardedReference
import ignite.IgniteAuthComponent
import ignitemodel.ServiceVersion
import java.io.IOException
import java.net.SocketException
import java.nio.Buffer
import java.security.InvalidParameterException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.RejectedExecutionException
import javax.net.ssl.SSLException
import launcher.ServiceLauncher
import logging.FormatLog
import mdns.MdnsDiscovery
import device.Device
import model.ServiceAttribute
import model.ServiceDescription
import network.NetworkLock
import observers.StateObserver
import org.json.JSONObject
import packet.PacketBuilder
import platform.DefaultPlatformContext
import platform.DefaultSdkImplementation
import platform.NetworkStateChangeListener
import platform.PlatformContext
import platform.PlatformManager
import player.MediaPlayerProxy
import recreation.RecreationCallbacks
import recreation.RecreationReflection
import remote.TvRemoteConnection
import reporting.ErrorCode
import reporting.ErrorReporter
import rpc.Transport
import rpc.TransportException
import gartavio.android.tv.remote.control.activities.SearchActivity
import service.ThreadPoolRouter
import signals.SignalsResult
import threading.MainThread
import trackers.StateTracker
import transport.ChannelFactory
import transport.SecureTransportProvider
import transport.WhisperLinkServerTransport
import transport.WhisperLinkTransport
import util.NetworkState
import util.PlatformUtils
import util.ThreadUtils
import whisperlink.WhisperLinkPlatform
import workmodel.WorkItemSpec
import workscheduling.DeferredScheduler

/**
 * A Runnable whose meaning depends entirely on taskType. Each value pairs with a fixed target type
 * and payload type, and any value without its own branch falls into the reflective activity-stop
 * branch at the end of run().
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, so a given instance always
     * performs the same job.
     */
    val taskType: Int
    /**
     * The object the job acts on. For some types it is the value handed over instead, such as the
     * exception in type 5 or the typeface in type 1.
     */
    val target: Any?
    var payload: Any?

    constructor(taskType: Int, target: Any?, payload: Any?) {
        this.taskType = taskType
        this.target = target
        this.payload = payload
    }

    /**
     * Same three fields as the primary constructor, but the argument order is payload, taskType,
     * target. Callers must match this order.
     */
    constructor(payload: Any?, taskType: Int, target: Any?, flag: Boolean) {
        this.taskType = taskType
        this.payload = payload
        this.target = target
    }

    /**
     * Loads the default Whisperlink SDK implementation if no platform manager exists yet, then
     * starts the platform manager with up to three attempts and posts the startup callback with
     * the outcome.
     */
    private fun initPlatform() {
        // Precondition: this job must not run on the main thread. Startup and its retries happen
        // inline here.
        PlatformUtils.assertBackgroundThread()
        val platform = target as WhisperLinkPlatform
        // A null context is passed straight to the reflective constructor below.
        val context = payload as DefaultPlatformContext?

        if (PlatformManager.getPlatformManager() == null) {
            // The null check above is made without the lock. If another thread installs a manager
            // in between, the inner check at 128 throws InvalidParameterException instead of
            // reusing that manager.
            synchronized(PlatformManager::class.java) {
                val implementation = try {
                    // Builds the default implementation reflectively through its PlatformContext
                    // constructor. Reflection, cast and security failures are all rethrown as
                    // IllegalArgumentException with the same message.
                    DefaultSdkImplementation::class.java
                        .getDeclaredConstructor(PlatformContext::class.java)
                        .newInstance(context)
                } catch (e: ReflectiveOperationException) {
                    throw IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e)
                } catch (e: ClassCastException) {
                    throw IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e)
                } catch (e: SecurityException) {
                    throw IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e)
                }
                synchronized(PlatformManager::class.java) {
                    if (PlatformManager.instance != null) {
                        throw InvalidParameterException("Platform already initialized!!")
                    }
                    // The manager is published in PlatformManager.instance before initialize runs,
                    // so getPlatformManager() below returns this object.
                    val manager = implementation.createPlatformManager()
                    PlatformManager.instance = manager
                    manager.initialize(implementation)
                }
            }
        }

        // Up to three start attempts. Example: attempt 1 throws and continues, attempt 2 succeeds,
        // sets state 3, posts the success callback and breaks at 159.
        for (attempt in 1..3) {
            try {
                PlatformManager.getPlatformManager().start()
                synchronized(platform.lock) {
                    // The state is written under platform.lock before the callback thread is
                    // started. The callback is created with arguments 1 and 0 on success, and 3
                    // and 1 on final failure.
                    platform.state = 3
                    synchronized(platform) {
                        ThreadUtils.runInNewThread(StartupCallbackTask(platform, 1, 0), "WhisperLinkPlatform_callbk")
                    }
                }
            } catch (ex: Exception) {
                PlatformUtils.logError("WhisperLinkPlatform",
                    "Could not start Platform Manager on retry: $attempt", ex)
                // Failures on attempts 1 and 2 are only logged. Only the third failure sets state
                // 1 and posts the failure callback.
                if (attempt < 3)
                    continue
                synchronized(platform.lock) {
                    platform.state = 1
                    synchronized(platform) {
                        ThreadUtils.runInNewThread(StartupCallbackTask(platform, 3, 1), "WhisperLinkPlatform_callbk")
                    }
                }
            }
            // Reached after a success or after the third failure, so the loop never runs past the
            // first outcome that posts a callback.
            break
        }
    }

    /**
     * Copies the identity, authentication and session headers of the incoming client onto the
     * outbound transport and opens it. It then starts two TransportBridge jobs on the router's
     * pool, one per direction, plus a third for an associated transport when both sides have one.
     * If the pool rejects a job, this throws WPTException(1001), which forwardConnection answers
     * with response code 500.
     */
    @Throws(WPTException::class)
    fun bridgeConnections(sourceClient: WhisperLinkTransport, transport: Transport,
        associatedTransport: Transport?) {
        val router = target as ThreadPoolRouter

        if (transport is WhisperLinkTransport) {
            // Headers are copied only while the transport still allows changes. Otherwise the
            // mismatch is only logged, and the transport is still opened below with its own
            // headers.
            if (transport.headersChangeable) {
                transport.header.serviceId = sourceClient.header.serviceId
                transport.sourceDevice.uuid = sourceClient.sourceDevice.uuid
                transport.sourceDevice.friendlyName = sourceClient.sourceDevice.friendlyName
                transport.sourceDevice.setRoutes(sourceClient.sourceDevice.routes)
                transport.sourceDevice.setExtendedInfo(sourceClient.sourceDevice.extendedInfo)

                transport.protocolVersion = sourceClient.protocolVersion
                transport.channel = sourceClient.channel

                transport.authToken = sourceClient.authToken
                transport.authData = sourceClient.authData
                // External auth data is cleared on the outbound side rather than copied from the
                // client.
                transport.externalAuthData = null
                transport.connectionId = sourceClient.connectionId
                transport.requestVersion = sourceClient.requestVersion
                transport.clientVersion = sourceClient.clientVersion

                transport.connectionType = sourceClient.connectionType

                transport.sessionId = sourceClient.sessionId

                transport.nonce = sourceClient.nonce
                transport.timestamp = sourceClient.timestamp
                transport.signature = sourceClient.signature
                transport.signingKeyId = sourceClient.signingKeyId

                transport.appConnectionInfo = sourceClient.appConnectionInfo

                transport.directApplicationConnection = sourceClient.directApplicationConnection

                PlatformUtils.logDebug("TWhisperLinkTransport",
                    "isAuthenticationFeatureTransport - transport:" + transport.innerTransport, null)
            } else {
                PlatformUtils.logError("TWhisperLinkTransport", "Attempting to change header values incorrectly.",
                    null)
            }
        }

        // Open the connection on the framework
        transport.open()

        // add identity headers for applications only
        if (transport is WhisperLinkTransport && sourceClient.directApplicationConnection) {
            // The value is read after open(), so it is whatever the transport holds once opened.
            // The response header map is created lazily with room for one entry.
            val value = transport.appConnectionInfo
            if (sourceClient.responseHeaders == null) {
                sourceClient.responseHeaders = HashMap(1)
            }
            sourceClient.responseHeaders.put("x-amzn-app-conn-info", value)
        }

        // Do the bridge through the pool
        try {
            // The two bridges pump opposite directions between the same pair of transports. Both
            // are labelled with the client's connection id for logging and thread naming.
            router.threadPool.execute(TransportBridge(sourceClient,
                transport,
                "External->Service Connection Id: " + sourceClient.connectionId),
                "Ext-Svc:" + sourceClient.connectionId)
            router.threadPool.execute(TransportBridge(transport,
                sourceClient,
                "Service->External Connection Id: " + sourceClient.connectionId),
                "Svc-Ext:" + sourceClient.connectionId)
            // The associated pair is bridged only from the external side to the service, and the
            // service-side associated transport is opened only on this path.
            if (associatedTransport != null && sourceClient.associatedTransport != null) {
                associatedTransport.open()
                router.threadPool.execute(TransportBridge(sourceClient.associatedTransport,
                    associatedTransport,
                    "External(Associated)->Service"),
                    "Assoc-Svc:" + sourceClient.connectionId)
            }
        } catch (e: RejectedExecutionException) {
            PlatformUtils.logError(router.tag,
                "Transport bridge thread pool full. Connection Id: " + sourceClient.connectionId +
                        " Cannot execute connection :" +
                        e.message, null)
            // Error code 1001 is not 1002, so forwardConnection maps it to response code 500.
            throw WPTException(1001)
        }
    }

    /**
     * Returns the running callback transport for [sid]. If none is running, the callback is
     * deregistered and the source client gets response code 404.
     */
    @Throws(TransportException::class)
    fun findCallback(sourceClient: WhisperLinkTransport, sid: String?, flags: Int): Transport {
        val router = (target as ThreadPoolRouter)
        val application = router.registrar.getServiceTransport(sid)

        // A missing transport means the callback is no longer running. Its registration is removed
        // and 404 is set before throwing, so the caller's catch closes both ends.
        if (application == null) {
            router.registrar.removeCallback(sid)
            sourceClient.responseCode = 404
            throw TransportException("No running callback found for connection, sid=$sid")
        }
        return application
    }

    /**
     * Finds or starts and returns a running service for the given sid, waiting for a launched
     * service up to the router's launch timeout.
     *
     * @throws TransportException with sourceClient's response code set if there was a problem
     * finding or launching the service or if a timeout occurs
     */
    @Throws(TransportException::class)
    fun startService(sourceClient: WhisperLinkTransport, sid: String?, flags: Int): Transport {
        val router = (target as ThreadPoolRouter)
        val registrar = router.registrar
        // The wait budget in milliseconds, shared by every service launch through the static
        // field.
        val timeout = ThreadPoolRouter.serviceLaunchTimeout
        val launcher = registrar.serviceLaunchers.get(sid) as ServiceLauncher?
        val alreadyConnected = registrar.connectedServices.containsKey(sid)

        // The label lets the already-running case leave the launch block early. Every path still
        // reaches the transport lookup at 332.
        run launch@{
            // Without a launcher nothing is started. An unknown, unconnected, non-system sid is
            // logged, and the lookup below then decides between success and 404.
            if (launcher == null) {
                if (!alreadyConnected && !PlatformUtils.isSystemService(sid)) {
                    PlatformUtils.logError("RegistrarService",
                        "Expected startAndWait to launch a service, service not found for: $sid", null)
                }
            } else if (!alreadyConnected && !PlatformUtils.isSystemService(sid)) {
                // The wait at 304 uses this launcher's monitor. Only a notify on the same launcher
                // object wakes the waiter before the timeout; otherwise it sleeps for the full
                // remaining budget.
                synchronized(launcher) {
                    if (registrar.runningServices.containsKey(sid)) {
                        PlatformUtils.logDebug("RegistrarService", "$sid is already running. Not starting it again.", null)
                        return@launch
                    }
                    synchronized(registrar.startingServices) {
                        // Set.add returns false when another caller is already starting this sid.
                        // wait() releases the launcher lock, so a second caller can enter, see the
                        // sid here, skip launch() and simply wait.
                        if (registrar.startingServices.add(sid)) {
                            launcher.launch()
                        } else {
                            PlatformUtils.logDebug("RegistrarService",
                                "$sid is already being started. Waiting for it to start.", null)
                        }
                    }
                    PlatformUtils.assertBackgroundThread()
                    try {
                        var startTime = System.currentTimeMillis()
                        // The launch metric is recorded with 2 before waiting, 3 on success and 4
                        // on timeout.
                        PlatformUtils.logMetric("SERVICE_LAUNCH_TIME_$sid", 2, 0.0)
                        var remaining = timeout
                        // Example: timeout 10000, woken after 4000 ms gives remaining 6000, and
                        // the loop waits again unless the service is now running. If the clock
                        // steps backward, elapsed is negative and remaining exceeds timeout. The
                        // loop then ends and the presence check below decides.
                        while (remaining > 0L && remaining <= timeout && !registrar.runningServices.containsKey(sid)) {
                            PlatformUtils.logDebug("RegistrarService", "Waiting on service $sid to launch", null)
                            (launcher as java.lang.Object).wait(remaining)
                            val now = System.currentTimeMillis()
                            val elapsed = now - startTime
                            remaining -= elapsed
                            PlatformUtils.logDebug("RegistrarService", "diff=$elapsed, remaining timeout=$remaining", null)
                            startTime = now
                        }
                        // A timeout throws without setting a response code. In forwardConnection
                        // this exception comes from outside the inner try, so it goes straight to
                        // the outer catch that closes both transports.
                        if (!registrar.runningServices.containsKey(sid)) {
                            PlatformUtils.logMetric("SERVICE_LAUNCH_TIME_$sid", 4, 0.0)
                            PlatformUtils.logMetric("SERVICE_LAUNCH_TIMED_OUT_$sid", 1, 1.0)
                            PlatformUtils.logError("RegistrarService", "$sid timed out trying to launch.", null)
                            throw TransportException("$sid timed out trying to launch.")
                        }
                        PlatformUtils.logMetric("SERVICE_LAUNCH_TIME_$sid", 3, 0.0)
                        PlatformUtils.logDebug("RegistrarService", "$sid successfully launched, continuing", null)
                    } finally {
                        synchronized(registrar.startingServices) {
                            registrar.startingServices.remove(sid)
                        }
                    }
                }
                PlatformUtils.logDebug("RegistrarService",
                    "Service $sid has launched, continuing to process connection", null)
            } else {
                PlatformUtils.logError("RegistrarService", "Bad SID found attempting to start system service: $sid", null)
            }
        }

        // The same registrar lookup is used whether the service was just launched, already running
        // or never launched.
        val serviceTransport = router.registrar.getServiceTransport(sid)

        if (serviceTransport == null) {
            PlatformUtils.logWarning(router.tag, "Service is null: $sid", null)
            sourceClient.responseCode = 404
            throw TransportException("No running service found for connection, sid=$sid")
        }
        return serviceTransport
    }

    /**
     * Fetches the local description for sid and checks that this connection may use it. An unknown
     * sid becomes a placeholder with sid "SERVICE_UNKNOWN" and default attributes, and the checks
     * then run against those defaults. Each failed check sets the client's response code and
     * throws. In order: 505 for an unknown source device when symmetric discovery is required, 404
     * for a local-only service, 404 for a security mismatch, and 506 for a direct app connection
     * the service does not allow.
     */
    @Throws(TransportException::class)
    fun resolveServiceInfo(sid: String?, sourceClient: WhisperLinkTransport): ServiceDescription {
        val router = this.target as ThreadPoolRouter

        var service = router.registrar.serviceRegistry.getServiceDescription(PlatformUtils.localDevice(), sid)

        if (service == null) {
            service = ServiceDescription()
            service.sid = "SERVICE_UNKNOWN"
        }

        val sourceDevice = sourceClient.sourceDevice.uuid
        val symmetricRequired = PlatformUtils.hasFlag(service.flags,
            ServiceAttribute.REQUIRES_SYMMETRIC_DISCOVERY)

        PlatformUtils.logDebug(router.tag, "Service: " + service.sid + " requires symmetric discovery=" + symmetricRequired, null)
        if (symmetricRequired && PlatformUtils.findDevice(sourceDevice) == null) {
            sourceClient.responseCode = 505
            throw TransportException("Incoming connection is from unknown device=$sourceDevice")
        }

        // If the Service is local only, throw an exception
        if (PlatformUtils.hasFlag(service.accessLevel,
                ServiceAttribute.LOCAL_ONLY)) {
            sourceClient.responseCode = 404
            throw TransportException("Local service $sid can't be executed from remote device!")
        }

        // ensure that the security level of the sourceClient channel and the service is matched
        if (PlatformUtils.hasFlag(service.security,
                ServiceAttribute.ENCRYPTED) !=
            router.secure) {
            sourceClient.responseCode = 404
            throw TransportException("This service requires a secure connection.")
        }

        if (sourceClient.directApplicationConnection &&
            !PlatformUtils.hasFlag(service.flags, ServiceAttribute.ALLOWS_DIRECT_APP_CONNECTION)) {
            sourceClient.responseCode = 506
            throw TransportException("Service does not allow direct application connection")
        }
        return service
    }

    /**
     * Forwards an incoming connection to the service or callback named in its header and bridges
     * the two transports. On failure both transports are closed.
     */
    private fun forwardConnection() {
        val router = target as ThreadPoolRouter

        // A null payload fails the type check below and reaches the outer catch with nothing to
        // close.
        val incomingTransport = this.payload as Transport?

        val startTimeTag = ThreadPoolRouter.createMetricName(incomingTransport, "SERVER_CONNECTION_SETUP_TIME_")

        // Closed together with the incoming transport if forwarding fails.
        var clientTransport: Transport? = null

        // Verify that the transport is a WhisperLink Client Transport.
        try {
            if (incomingTransport !is WhisperLinkTransport) {
                throw TransportException("Wrong TTransport returned from server.  " + "Does not implement TWhisperLinkTransport.")
            }

            val sourceClient = incomingTransport

            // The connection is tracked before any service checks, so rejected connections are
            // recorded as well.
            router.registrar.trackConnection(sourceClient.remoteAddress(),
                sourceClient.connectionType)

            val sid: String? = sourceClient.header.serviceId

            val sourceDevice = sourceClient.sourceDevice.uuid
            val connId = sourceClient.connectionId
            val channel = sourceClient.channel
            // The active thread count is read under the pool's monitor and used only in the log
            // line.
            val numOfThreadsForProcessingConns = synchronized(router.threadPool) {
                router.threadPool.activeThreadCount.get()
            }
            PlatformUtils.logInfo(router.tag, String.format(
                "Forwarding connection to Service: %s from Device: %s Connection Id: %s Channel: %s Threads: %d",
                sid,
                sourceDevice,
                connId,
                channel,
                numOfThreadsForProcessingConns
            ), null)

            // A rejection here skips the loop entirely. The response code it set stays on the
            // client, and the outer catch closes the transport.
            val serviceInfo = this.resolveServiceInfo(sid, sourceClient)

            // Number of attempts left to reach the service.
            var timeOutRet = 2
            var useCallback = false
            var associatedTransport: Transport? = null
            // At most two passes. A callback route makes one pass, because useCallback ends the
            // loop. Example: on a service route the first bridge fails with type 1, the service is
            // deregistered, timeOutRet is 1, and the second pass calls startService again, which
            // may relaunch it.
            while (timeOutRet > 0 && !useCallback) {
                --timeOutRet
                val serviceFlags = serviceInfo.flags
                if (PlatformUtils.isCallback(serviceInfo)) {
                    clientTransport = findCallback(
                        sourceClient,
                        sid,
                        serviceFlags
                    )
                    useCallback = true
                } else {
                    clientTransport = startService(
                        sourceClient, sid,
                        serviceFlags
                    )
                    // The associated transport is a second transport fetched from the registrar
                    // for the same sid. It is bridged only if the client has one too.
                    if (sourceClient.associatedTransport != null) associatedTransport =
                        router.registrar.getServiceTransport(sid)
                }
                try {
                    bridgeConnections(sourceClient,
                        clientTransport,
                        associatedTransport)
                    // Reached only when every bridge job was accepted. The connection is marked
                    // served and the setup metric is recorded with 3.
                    sourceClient.connectionServed()
                    PlatformUtils.logMetric(startTimeTag, 3, 0.0)
                    return
                } catch (e: WPTException) {
                    PlatformUtils.logMetric("ROUTER_WPTE_ERROR_CODE_" + e.errorCode + "_" + router.channel,
                        1,
                        1.0)

                    PlatformUtils.logMetric(startTimeTag, 4, 0.0)
                    // Error code 1002 becomes response 503; any other code, such as 1001 from a
                    // full pool, becomes 500.
                    sourceClient.responseCode = if (e.errorCode != 1002) 500 else 503
                    throw e
                } catch (e: TransportException) {
                    PlatformUtils.logMetric(startTimeTag, 4, 0.0)
                    // Only type 1 is treated as a vanished target and retried after
                    // deregistration. Any other type sets 500 and goes to the outer catch.
                    if (e.type != 1) {
                        PlatformUtils.logMetric("ROUTER_TTE_ERROR_CODE_" + e.type + "_" + router.channel,
                            1,
                            1.0)
                        sourceClient.responseCode = 500
                        throw e
                    }

                    PlatformUtils.logInfo(router.tag,
                        "Unable to connect to service, deregistering: $serviceInfo", null)

                    if (PlatformUtils.isCallback(serviceInfo)) {
                        PlatformUtils.logMetric("ROUTER_TTE_ERROR_CODE_CALLBACK_NOT_PRESENT_" + router.channel,
                            1,
                            1.0)
                        router.registrar.removeCallback(serviceInfo.sid)
                    } else {
                        PlatformUtils.logMetric("ROUTER_TTE_ERROR_CODE_SERVICE_NOT_PRESENT_" + router.channel,
                            1,
                            1.0)
                        router.registrar.deregisterService(serviceInfo)
                    }
                }
            }
            // Reached after both passes failed with type 1, or after the single callback pass
            // failed with type 1.
            sourceClient.responseCode = 500
            throw TransportException("Can't connect to the service after retry, sid=$sid")
        } catch (t: Exception) {
            PlatformUtils.logInfo(router.tag, "Connection received but execution failed", t)
            if (clientTransport != null) {
                clientTransport.close()
            }
            if (incomingTransport != null) {
                incomingTransport.close()
            }
        }
    }

    /**
     * The 'when' expression checks the current task type and executes the appropriate actions
     */
    override fun run() {

        // Each branch casts target and payload to the pair its taskType was built with.
        when (taskType) {
            16 -> {
                val adLoader = (this.target as com.unity3d.scar.adapter.common.f_2)
                adLoader.c.show()
                return
            }

            21 -> {
                val result = this.target as SignalsResult
                val signals = result.signalMap as HashMap<*, *>
                val callback = this.payload as SignalsCallback
                // A non-empty map is delivered as JSON. An empty map with no error message counts
                // as success with an empty string; with a message it counts as a failure.
                if (signals.size > 0) {
                    callback.onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = result.errorMessage as String?
                    if (error == null)
                        callback.onSignalsCollected("")
                    else
                        callback.onSignalsCollectionFailed(error)
                }
                return
            }

            8 -> {
                val connection = (this.target as TvRemoteConnection)
                // State is refreshed before the socket is read. If there is no connected socket,
                // the voice data is dropped and handleDisconnected runs instead.
                connection.refreshState()
                val socket = connection.socket
                if ((socket != null) && (socket.isConnected)) {
                    val voiceData = (this.payload as ByteArray)
                    if (!connection.useProtocolV2) {
                        // The lock guards the shared static BUFFER for the whole write and copy.
                        val lock = PacketBuilder.LOCK
                        // The shared packet buffer must not be entered twice by one thread.
                        if (lock.isHeldByCurrentThread()) {
                            lock.unlock()
                            throw RuntimeException("Thread " + Thread.currentThread().toString() + " already building packet")
                        }
                        lock.lock()
                        val buffer = PacketBuilder.BUFFER
                        (buffer as Buffer).clear()
                        // Layout: two header bytes, a two-byte length placeholder, then the voice
                        // data. The placeholder at index 2 is overwritten with position - 4, which
                        // is the voice data length. Example: 100 data bytes give position 104 and
                        // a length field of 100.
                        buffer.put(1.toByte())
                        buffer.put(14.toByte())
                        buffer.putShort(0.toShort())
                        buffer.put(voiceData)
                        buffer.putShort(2, (buffer.position() - 4).toShort())
                        // Only the written bytes are copied out, so the buffer can be reused once
                        // the lock is released. The send happens outside the lock.
                        val packet = ByteArray(buffer.position())
                        System.arraycopy(buffer.array(), buffer.arrayOffset(), packet, 0, buffer.position())
                        lock.unlock()
                        connection.sendPacket(packet)
                    } else {
                        val builder = RemoteProto.RemoteMessage.newBuilder()
                        builder.setVoicePayload(ByteString.copyFrom(voiceData)).build()
                        val message = builder.build()
                        try {
                            connection.sendMessage(message)
                        } catch (e: SocketException) {
                            connection.handleSocketError()
                        } catch (e: SSLException) {
                            connection.handleSocketError()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    connection.handleDisconnected()
                }
                return
            }

            // Runs the queued task in payload, routes any Throwable to the exception handler, then
            // loads the next task into payload. It returns as soon as the queue is empty.
            // ++fairnessCounter reaches 16 after the 16th task. From then on, after each task, the
            // loop ends once isDispatchNeeded is true and this runnable is re-dispatched, with the
            // next task still unrun in payload.
            20 -> {
                var fairnessCounter = 0
                var queue: LimitedTaskQueue
                do {
                    try {
                        (this.payload as Runnable).run()
                    } catch (t: Throwable) {
                        ExceptionHandling.handleException(EmptyTaskContext.INSTANCE, t)
                    }
                    queue = this.target as LimitedTaskQueue
                    this.payload = queue.nextTask() ?: return
                } while (++fairnessCounter < 16 || !DispatchSupport.isDispatchNeeded(queue.dispatcher, queue))
                DispatchSupport.dispatch(queue.dispatcher,
                    queue, this)
            }

            // Stores target as the callbacks' token.
            25 -> {
                (this.payload as RecreationCallbacks).token = this.target
            }

            // Detaches the given callbacks from the application's activity lifecycle events.
            26 -> {
                val application = (this.payload as Application)
                application.unregisterActivityLifecycleCallbacks(this.target as RecreationCallbacks?)
            }

            0 -> {
                val listener = (this.target as NetworkStateChangeListener)
                val activeState = this.payload as NetworkState?
                synchronized(listener) {
                    PlatformUtils.logDebug("NetworkStateChangeListener", listener.currentState.toString(), null)
                    PlatformManager.getPlatformManager().onNetworkStateChanged(activeState)
                    // Acquiring and at once releasing NetworkLock.LOCK blocks this job until any
                    // thread holding that lock releases it.
                    synchronized(NetworkLock.LOCK) {}
                }
                return
            }

            4 -> {
                this.initPlatform()
                return
            }

            23 -> {
                val component = this.target as IgniteAuthComponent
                // Version lookup from the service reply. Any failure is reported and logged. That
                // failure, or an unavailable service, yields ServiceVersion(false, "").
                component.serviceVersion = run resolveVersion@{
                    if (component.isIgniteServiceAvailable()) {
                        try {
                            val igniteVersion = component.igniteService.version()
                            val versionJSON = JSONObject(igniteVersion)
                            return@resolveVersion android.support.v4.media.session.a_2.b(versionJSON)
                        } catch (e: Exception) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e)
                            FormatLog.log(
                                "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                "IgniteAuthenticationComponent",
                                e.toString()
                            )
                        }
                    }
                    ServiceVersion(false, "")
                }
                // The payload callback is posted to the main thread only after serviceVersion is
                // assigned.
                val handler = MainThread.HANDLER
                handler.post(this.payload as PostedCallback?)
            }

            5 -> {
                val continuation = (this.payload as TaskContinuation<Any?>)
                val intercepted = ContinuationHelper.intercept(continuation)
                // Target is the exception, which may be null, and the intercepted continuation is
                // resumed with a failure built from it.
                val result = target as java.lang.Exception?
                intercepted.resumeWith(Results.failure(result))
            }

            12 -> {
                val player = (this.target as MediaPlayerProxy)
                // The handler is created if needed before use. If it is still null, the surface
                // holder message is dropped. Types 11 and 13 follow the same pattern with their
                // own message codes.
                MediaPlayerProxy.ensureHandler(player)
                if (MediaPlayerProxy.getHandler(player) != null) {
                    MediaPlayerProxy.getHandler(player).obtainMessage(
                        110,
                        this.payload as SurfaceHolder?
                    ).sendToTarget()
                }
                return
            }

            18 -> {

                val discoveryRef = (this.target as GuardedReference)
                // An inactive reference stops the job with an error log, and the discovery object
                // is not touched.
                if (!discoveryRef.active) {
                    return PlatformUtils.logError("JmdnsManager",
                        "Out of Order resetSearch call. This should not happen", null)

                }
                val discovery = discoveryRef.value as MdnsDiscovery
                val hint = this.payload as Device
                // The search is reset only when the account hint changed between the current
                // search device and the payload device.
                if (!PlatformUtils.areEqual(discovery.searchDevice.accountHint, hint.accountHint)) {
                    PlatformUtils.logDebug("JmdnsManager",
                        "resetSearch(): account hint was=" + discovery.searchDevice.accountHint + " now=" + hint.accountHint + " last search=" + discovery.lastSearch,
                        null)
                    discovery.resetSearch()
                }
                return
            }

            19 -> {

                val discoveryRef = (this.target as GuardedReference)
                // Same active check as type 18 before a discovery record is added.
                if (!discoveryRef.active) {
                    return PlatformUtils.logError("JmdnsManager",
                        "Out of Order addDiscoveryRecord call. This should not happen", null)

                }
                val discovery = discoveryRef.value as MdnsDiscovery
                discovery.addDiscoveryRecord(this.payload as ServiceDescription?)
                return
            }

            1 -> {
                // No callback on the request means the typeface is discarded.
                val callback = (this.payload as FontRetrievalRequest).callback as FontCallback?
                callback?.onFontRetrieved(this.target as Typeface?)
                return
            }

            11 -> {
                val player = (this.target as MediaPlayerProxy)
                MediaPlayerProxy.ensureHandler(player)
                if (MediaPlayerProxy.getHandler(player) != null) {
                    MediaPlayerProxy.getHandler(player).obtainMessage(
                        111,
                        this.payload as SurfaceTexture?
                    ).sendToTarget()
                }
                return
            }

            13 -> {

                val player = (this.target as MediaPlayerProxy)
                MediaPlayerProxy.ensureHandler(player)
                if (MediaPlayerProxy.getHandler(player) != null) {
                    MediaPlayerProxy.getHandler(player).obtainMessage(
                        107,
                        this.payload as com.bykv.vk.openvk.sw.sw.sw.ggv.a_2?
                    ).sendToTarget()
                }
                return
            }

            2 -> {

                (this.payload as ValueConsumer<Any?>).accept(this.target)
                return
            }

            3 -> {
                val scheduler = (this.target as DeferredScheduler)
                // Logs the work item id, then schedules it through the scheduler's delegate.
                androidx.work.s_2.g().e(
                    DeferredScheduler.TAG,
                    "Scheduling work " + (this.payload as WorkItemSpec).id
                )
                scheduler.delegate.schedule(this.payload as WorkItemSpec)
                return
            }

            6 -> {
                val activity = (this.target as SearchActivity)
                val device = this.payload as TvDevice?
                if (!(activity.foundDevices).contains(device)) {
                    activity.progressView.visibility = View.GONE
                    val timer = activity.searchTimer
                    if (timer != null) {
                        timer.cancel()
                        activity.searchTimer = null
                    }
                    activity.foundDevices.add(device)
                    activity.deviceAdapter.notifyDataSetChanged()
                    activity.refreshDevices()

                }
                return
            }
            7 -> {
                val observers = this.payload as List<StateObserver>
                for (observer in observers) {
                    // The tracker's state is read again for each observer and stored on it before
                    // notifying. Each observer therefore gets the value current at its own turn.
                    val state = (this.target as StateTracker).currentState.also { observer.currentValue = it }
                    observer.notifyCallback(observer.callback, state)
                }
                return
            }

            14 -> {

                val commitTask = (this.target as i0_2)
                val differ = commitTask.g as androidx.recyclerview.widget.h_2
                if (differ.g == commitTask.c) {
                    val newList = commitTask.e
                    val insertionCommitCallback =
                        (commitTask.f) as Runnable?
                    val previousList = differ.f
                    differ.e = newList
                    differ.f = Collections.unmodifiableList(newList)
                    (this.payload as u_2).a(differ.a)
                    differ.a(previousList, insertionCommitCallback)
                }
            }

            15 -> {

                val continuation = (this.payload as CancellableTask)
                try {
                    val sync = (this.target as ListenableFuture<*>)
                    // get() blocks this thread until the future completes.
                    val result = sync.get()
                    continuation.resumeWith(result)
                } catch (t: Throwable) {
                    // The cause is unwrapped when present, so an execution failure delivers the
                    // underlying error. The choice between cancel and failure is made on the
                    // original Throwable, not on the cause.
                    var cexc = t.cause
                    if (cexc == null) {
                        cexc = t
                    }
                    if (t is CancellationException)
                        continuation.cancel(cexc)
                    else
                        continuation.resumeWith(Results.failure(cexc))
                }

            }

            17 -> {

                val continuation = this.target as CancellableTask
                val dispatcher = this.payload as TaskDispatcher?
                continuation.resumeOn(dispatcher)
            }

            9 -> {

                val completion = (this.payload as CompletionSignal?)
                // The completion is signalled even when the runnable throws, and the exception
                // still propagates afterwards.
                try {
                    (this.target as Runnable).run()
                } finally {
                    completion!!.signal()
                }
                return
            }

            22 -> {
                // Up to four passes. Pass 0 serves the router's existing transport; later passes
                // first rebuild the server transport. Example: pass 0 serve ends without a stop
                // request, so stop() runs; pass 1 rebuilds and serves again.
                for (attempt in 0 until 4) {
                    val coreManager = (this.target as PlatformCoreManager)
                    // The started flag is read under the manager's monitor. Once it is false, no
                    // further pass runs.
                    val started = synchronized(coreManager) { coreManager.started }
                    if (!started) {
                        PlatformUtils.logInfo("PlatformCoreManager",
                            "Platform is not started, no need to serve thread pool router anymore", null)
                        break
                    }
                    if (attempt != 0) {
                        val router = (this.payload as ThreadPoolRouter)
                        var recreated = false
                        try {
                            // Only this transport type is rebuilt. Any other type is logged and
                            // leaves recreated false, so the pass is used up without serving.
                            if (router.serverTransport is WhisperLinkServerTransport) {
                                val channel = router.channel
                                val factory = coreManager.channelFactories.get(channel) as ChannelFactory?
                                if (factory != null) {
                                    val secure = router.secure
                                    val delegate = PlatformCoreManager.createDelegateServerTransport(factory, secure)
                                    if (delegate != null) {
                                        if (secure) {
                                            // The secure branch looks up the component and always fails here.
                                            kotlin.jvm.internal.k_2.n(coreManager.getComponent(SecureTransportProvider::class.java))
                                            throw NullPointerException()
                                        }
                                        // The new transport wraps the delegate on the same
                                        // channel. The factory is then started and the router
                                        // listener notified, in that order, before recreated
                                        // becomes true.
                                        router.setServerTransport(
                                            WhisperLinkServerTransport(
                                                delegate,
                                                channel,
                                                false
                                            )
                                        )
                                        factory.start()
                                        coreManager.getRouterListener().onRouterRestarted()
                                        recreated = true
                                    } else {
                                        PlatformUtils.logError(
                                            "PlatformCoreManager",
                                            "Fail to get a delegate server transport after retries. ",
                                            null
                                        )
                                    }
                                } else {
                                    PlatformUtils.logError(
                                        "PlatformCoreManager",
                                        "Invalid external communication " + "channel factory",
                                        null
                                    )
                                }
                            } else {
                                PlatformUtils.logError(
                                    "PlatformCoreManager",
                                    "The server transport is not a " + "valid TWhisperLinkServerTransport",
                                    null
                                )
                            }
                        } catch (e: TransportSetupException) {
                            PlatformUtils.logError(
                                "PlatformCoreManager",
                                "Could not re-create server transport:" + e.message,
                                null
                            )
                            // Setup failures are only logged. The pass ends through the check
                            // below.
                            recreated = false
                        }

                        PlatformUtils.logInfo(
                            "PlatformCoreManager", "Result of re-initializing router :"
                                    + recreated + ", on channel :" + (this.payload as ThreadPoolRouter).channel +
                                    ", isSecure :" + (this.payload as ThreadPoolRouter).secure, null
                        )
                        if (!recreated) {
                            PlatformUtils.logInfo(
                                "PlatformCoreManager",
                                "Fail to recreate thread pool router, try again", null
                            )
                            // A failed rebuild skips serving, and that attempt counts toward the
                            // four.
                            continue
                        }
                    }

                    try {
                        (this.payload as ThreadPoolRouter).stopped.compareAndSet(true, false)

                        PlatformUtils.logInfo(
                            "PlatformCoreManager",
                            "Started router on channel :" + (this.payload as ThreadPoolRouter).channel + ", " +
                                    "isSecure :" + (this.payload as ThreadPoolRouter).secure + ". Attempting to " +
                                    "serve",
                            null
                        )
                        (this.payload as ThreadPoolRouter).serve()
                    } catch (e: TransportException) {
                        PlatformUtils.logWarning(
                            "PlatformCoreManager",
                            "Thread pool serve failed, retry=" + attempt + ", channel=" + (this.payload as ThreadPoolRouter).channel +
                                    ", isSecure=" + (this.payload as ThreadPoolRouter).secure, e
                        )
                    }

                    // A set flag means the stop was requested, so no more passes run. Otherwise
                    // serve() ended unexpectedly, and the router is stopped before the next pass.
                    if ((this.payload as ThreadPoolRouter).stopped.get()) {
                        PlatformUtils.logInfo(
                            "PlatformCoreManager",
                            "Thread pool is stopped normally, don't need" + " to retry anymore",
                            null
                        )
                        return
                    }

                    (this.payload as ThreadPoolRouter).stop()
                }
            }

            10 -> {
                val worker = (this.target as ConstraintTrackingWorker)
                synchronized(worker.c) {
                    if (worker.d) {
                        val result = androidx.work.p_2()
                        worker.e.i(result)
                    } else
                        worker.e.k(this.payload as ListenableFuture<*>?)

                }
                return
            }
            24 -> {
                // Routes the incoming connection held in payload.
                this.forwardConnection()
                return
            }

            // Stops the activity through reflection while it is being recreated.
            else ->
                try {
                    // The method that takes a reason string is preferred. Without it, the
                    // three-argument method is called.
                    val stopWithReason = RecreationReflection.stopMethodWithReason
                    val activityThread = (this.payload)
                    val token = (this.target)
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        RecreationReflection.stopMethod.invoke(activityThread, token, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other RuntimeExceptions are dropped without logging. Reflective
                    // invoke wraps errors thrown by the target in InvocationTargetException, so
                    // those are logged by the branch below.
                    val message = e.message
                    if ((e.javaClass == RuntimeException::class.java) &&
                        message != null && message.startsWith("Unable to stop"))
                        throw e
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }

        }
    }
}
