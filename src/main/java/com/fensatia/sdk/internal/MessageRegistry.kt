/*
 * Tracks stored messages in a key-indexed map that mirrors the box, and tells the listener about
 * every add and remove. The map is seeded lazily from the box's snapshot on first access, so
 * messages stored earlier are visible. Each change writes the box first, then the map, then
 * notifies. Lookups read only the map, filtering by type, challenge or key.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.smartmessage.SmartMessageStatus
import java.util.concurrent.ConcurrentHashMap

class MessageRegistry(private val box: MessageBox, private val listener: MessageListener) :
    MessageCollection {

    // Built on first use from the messages already held by the box.
    private val messageIndex: MutableMap<MessageKey, StoredMessage> by lazy {
        val map = ConcurrentHashMap<MessageKey, StoredMessage>()

        for (message in box.snapshot()) {
            val key = message.message.key
            // A duplicate key in the snapshot keeps the later entry.
            map[key] = message
        }
        map
    }

    override fun add(messages: List<StoredMessage>) {
        for (message in messages) {
            val key = message.message.key
            val challenge = message.challenge
            val provider = ProviderFactory.create(message.type)
            box.store(message)
            messageIndex[key] = message
            // Every addition is announced as UNREAD, even one that replaces an existing key.
            listener.onAdded(SmartMessageStatus.UNREAD, provider, key.toText(), challenge)
        }
    }

    override fun remove(messages: List<StoredMessage>) {
        for (message in messages) {
            val key = message.message.key
            val challenge = message.challenge
            val provider = ProviderFactory.create(message.type)
            box.delete(key)
            messageIndex.remove(key)
            listener.onRemoved(provider, key.toText(), challenge)
        }
    }

    override fun find(type: MessageType, challenge: String): List<Message> {
        return messageIndex
            .filter { it.value.type == type && it.value.challenge == challenge }
            .values
            .map { it.message }
    }

    override fun removeByChallenge(challenge: String) {
        // Filter copies the matches into a new map first, so removing from messageIndex during
        // forEach does not change what is being iterated.
        messageIndex
            .filter { it.value.challenge == challenge }
            .forEach {
                val key = it.value.message.key
                val provider = ProviderFactory.create(it.value.type)
                box.delete(key)
                messageIndex.remove(key)
                listener.onRemoved(provider, key.toText(), challenge)
            }
    }

    override fun get(identifier: String): Message? {
        val message = messageIndex[identifier.toMessageKey()]

        return message?.message
    }
}
