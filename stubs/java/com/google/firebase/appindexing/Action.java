// Stand-in for Firebase App Indexing's Action (the library is not served): the token and status of
// one Assistant action, as AssistActionBuilder made it.
package com.google.firebase.appindexing;

public class Action {
    public final String actionToken;
    public final String actionStatus;

    public Action(String actionToken, String actionStatus) {
        this.actionToken = actionToken;
        this.actionStatus = actionStatus;
    }
}
