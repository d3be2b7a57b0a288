package org.valnoria.ldstools.widgets;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler that buffers messages while paused and replays them on resume.
 */
public abstract class PauseHandler extends Handler {

    /**
     * Holds copies of messages received while paused, in arrival order.
     */
    private List<Message> messageQueueBuffer;
    private boolean paused;

	public PauseHandler() {
		messageQueueBuffer = new ArrayList<Message>();
	}

    /**
     * This message is called for all messages.  We either handle the messages or store them for later
     * processing
     */
    @Override
    public void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                // A copy is stored because the original message is recycled by the looper once
                // handleMessage returns.
                Message msgCopy = new Message();
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            }
        } else {
            processMessage(msg);
        }
    }

    /**
     * Resume the handler.
     */
    public void resume() {
        paused = false;
        // Buffered messages are resent in their original order; each goes back through
        // handleMessage, so pausing again mid-replay buffers the remainder again.
        while (!messageQueueBuffer.isEmpty()) {
            Message msg = messageQueueBuffer.get(0);
            messageQueueBuffer.remove(0);
            sendMessage(msg);
        }
    }

    /**
     * Pause the handler.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Override this method when storing messages.
     *
     * @param msg the message received while paused
     * @return true if this msg should be stored; false otherwise
     */
    protected abstract boolean storeMessage(Message msg);

    /**
     * Override this method with your message processing code.
     *
     * @param msg the message to process
     */
    abstract protected void processMessage(Message msg);
}
