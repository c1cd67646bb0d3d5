/*
 * Static message hub where bridges register and exchange Bundles. send delivers to a snapshot of
 * the registered bridges other than the sender. sendByStick also keeps the message so that bridges
 * registering later get it. unregister drops a bridge together with the sticky messages it sent.
 * The lists are changed only under the class lock, and bridges are called outside it.
 */
package com.dalvafen.bussiness.bus;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面间的消息桥: 消息发给除发送者外所有已注册的 Bridge, 返回第一个非空的处理结果.
 * sendByStick 的消息会保留, 之后注册的 Bridge 注册时收到
 */
public class ContactBridge {

    public interface Bridge {
        Object onContactAvailable(Bundle message);

        /**
         * Defaults to the runtime class's simple name, so two instances of one class share a tag.
         */
        default String bridgeTag() {
            return getClass().getSimpleName();
        }
    }

    private static final class Sticky {
        final Bridge sender;
        final Bundle message;

        Sticky(Bridge sender, Bundle message) {
            this.sender = sender;
            this.message = message;
        }
    }

    private static final List<Bridge> sBridges = new ArrayList<>();
    private static final List<Sticky> sSticky = new ArrayList<>();

    public static void register(Bridge bridge) {
        List<Sticky> sticky;
        synchronized (ContactBridge.class) {
            // A bridge already registered returns here and is not replayed the sticky messages
            // again.
            if (sBridges.contains(bridge)) return;
            sBridges.add(bridge);
            sticky = new ArrayList<>(sSticky);
        }
        // Replay happens outside the lock on a copy, so a bridge may call send or register from
        // inside its handler. Results of the replay are discarded.
        for (Sticky s : sticky) {
            if (s.sender != bridge) bridge.onContactAvailable(s.message);
        }
    }

    public static synchronized void unregister(Bridge bridge) {
        sBridges.remove(bridge);
        // Walking backwards keeps the indexes of entries not yet visited valid while entries are
        // removed.
        for (int i = sSticky.size() - 1; i >= 0; i--) {
            if (sSticky.get(i).sender == bridge) sSticky.remove(i);
        }
    }

    public static Object send(Bridge sender, Bundle message) {
        List<Bridge> bridges;
        synchronized (ContactBridge.class) {
            bridges = new ArrayList<>(sBridges);
        }
        Object result = null;
        for (Bridge bridge : bridges) {
            if (bridge == sender) continue;
            Object r = bridge.onContactAvailable(message);
            // Every other bridge still receives the message; only the first non-null reply is
            // kept. Replies null, "a", "b" give "a".
            if (result == null) result = r;
        }
        return result;
    }

    public static Object sendByStick(Bridge sender, Bundle message) {
        synchronized (ContactBridge.class) {
            // Kept until its sender is unregistered, and stored before delivery, so a bridge
            // registering during send also gets it.
            sSticky.add(new Sticky(sender, message));
        }
        return send(sender, message);
    }
}
