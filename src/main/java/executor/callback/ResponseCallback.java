/*
 * Turns a callback-style outcome into a single resumeWith call on a suspended Continuation. The
 * outcome is either a REST call's response or failure, or a completed Task. A REST failure and a
 * Task exception both resume the continuation as a failure result wrapping the throwable. For a
 * REST response, kind decides what happens: 1 unwraps the body and fails on an HTTP error or a
 * null body, and any other value resumes with the Response object itself.
 */
package executor.callback;

import coroutines.Continuation;

import core.NullValueException;

import events.Task;

import http.HttpRequest;

import java.lang.reflect.Method;
import java.util.Map;

import rest.Call;
import rest.Callback;
import rest.HttpException;
import rest.Invocation;
import rest.Response;

import results.Results;

import runtime.Intrinsics;

import tasks.OnCompleteListener;

public final class ResponseCallback implements OnCompleteListener, Callback {
    public final Continuation callback;
    /**
     * Only onResponse reads this: 1 unwraps the body, and any other value passes the whole
     * Response through.
     */
    public final int kind;

    public ResponseCallback(Continuation callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // rest.Callback
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                this.callback.resumeWith(Results.createFailure(t));
                return;
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");
                this.callback.resumeWith(Results.createFailure(t));
                return;
        }
    }

    @Override // rest.Callback
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                if (response.raw.isSuccessful()) {
                    Object body = response.body;
                    // A successful response with no body still fails. The method named in the
                    // request's Invocation tag is used for the message, e.g. "Response from
                    // api.UserService.load was null but response body type was declared as
                    // non-null".
                    if (body == null) {
                        HttpRequest request = call.request();
                        request.getClass();
                        Object invocation = Invocation.class.cast(((Map) request.tags).get(Invocation.class));
                        // If the request carries no Invocation tag, the NullValueException is
                        // thrown out of onResponse rather than resuming the continuation.
                        if (invocation == null) {
                            NullValueException exception = new NullValueException();
                            Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
                            throw exception;
                        }
                        Method method = ((Invocation) invocation).method;
                        Intrinsics.checkExpressionValueIsNotNull(method, "method");
                        Class<?> declaringClass = method.getDeclaringClass();
                        Intrinsics.checkExpressionValueIsNotNull(declaringClass, "method.declaringClass");
                        String className = declaringClass.getName();
                        String methodName = method.getName();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Response from ");
                        sb.append(className);
                        sb.append(".");
                        sb.append(methodName);
                        sb.append(" was null but response body type was declared as non-null");
                        this.callback.resumeWith(Results.createFailure(new NullValueException(sb.toString())));
                    } else {
                        this.callback.resumeWith(body);
                    }
                } else {
                    // A non-success status resumes with a failure whose HttpException wraps the
                    // whole Response.
                    this.callback.resumeWith(Results.createFailure(new HttpException(response)));
                }
                return;
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");
                // Resumes with the Response whatever its status, so any status or body checks are
                // left to the resumed code.
                this.callback.resumeWith(response);
                return;
        }
    }

    @Override // tasks.OnCompleteListener
    public void onComplete(Task result) {
        // A Task that reports an exception resumes as a failure; otherwise getResult becomes the
        // success value.
        Exception exc = result.getException();
        if (exc == null) {
            this.callback.resumeWith(result.getResult());
        } else {
            this.callback.resumeWith(Results.createFailure(exc));
        }
    }
}
