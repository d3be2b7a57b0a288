/*
 * Stand-in for the feedback mail service (AboutRemoteConfigPrefs.feedbackBaseUrl; FeedbackWorker):
 * POST ws/email/ takes one message as JSON (email, fromAddress, bounceBack, replyTo, subject, html,
 * text, fromPersonal, attachments: name -> base64 content, senderAddress, senderPersonal) with basic
 * authentication, whatever its credentials, and keeps it in its outbox (GET of the same path lists
 * them, for tests); it sends no mail.
 */
package stubs;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackService implements Http.Handler {
    static final String PATH = "ws/email/";
    /** The messages received, in order. */
    public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    @Override
    public boolean handle(Http h) throws IOException {
        if (!h.path.equals(PATH)) return false;
        if (h.method.equals("GET")) {
            h.json(200, messages);
        } else if (!h.method.equals("POST")) {
            h.status(405);
        } else if (h.header("Authorization") == null || !h.header("Authorization").startsWith("Basic ")) {
            h.json(401, Map.of("error", "basic authentication is required"));
        } else {
            Map<String, Object> message = Store.asMap(h.json());
            if (message == null || message.get("email") == null || String.valueOf(message.get("email")).isBlank()) {
                h.json(400, Map.of("error", "email (the recipient) is required"));
                return true;
            }
            messages.add(message);
            h.status(200);
        }
        return true;
    }
}
