// Stand-in written for this app: stands for Play Integrity's IntegrityManager; the token is "integrity:" + the nonce, the form the local server checks.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        if (request.nonce() == null || request.nonce().isEmpty()) return Tasks.forException(new IntegrityServiceException());
        return Tasks.forResult(new IntegrityTokenResponse("integrity:" + request.nonce()));
    }
}
