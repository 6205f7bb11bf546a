/*
 * Defines a client session contract that extends ActionHandler. It holds shared ClientIdentity
 * keys for connection state, queued and current items, and pending feedback. Its methods set a
 * deadline, open channels, send events, issue async requests, cancel requests and close the
 * session.
 */
package com.intellij.ide.remote.proxy;

import java.util.List;
import java.util.concurrent.CompletionStage;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.remote.EncodedLicensedResponse;

public interface ClientSession extends ActionHandler {

    ClientIdentity<Boolean> connectedFlag = new ClientIdentity<>();
    ClientIdentity<List<Item>> pendingItems = new ClientIdentity<>();
    ClientIdentity<Item> currentItem = new ClientIdentity<>();
    ClientIdentity<FeedbackContext<List<EncodedLicensedResponse>>> pendingHandles = new ClientIdentity<>();
    ClientIdentity<FeedbackContext<String>> pendingErrors = new ClientIdentity<>();

    void setDeadline(long deadline);

    Releasable openChannel(long channel);

    /**
     * Returns a raw CompletionStage, so callers get no declared result type and must cast whatever
     * it completes with.
     */
    CompletionStage requestAsync(int descriptorId, int minimumRequestedVersion, short sourceId);

    void sendEvent(@NotNull EncodedLicensedResponse event, long channelId);

    CompletionStage requestWithPayload(int descriptorId, int minimumRequestedVersion, String payload, short sourceId);
    
    void close();

    void notifyChange(int descriptorId, int minimumRequestedVersion, short sourceId);

    void cancel(long request);
}
