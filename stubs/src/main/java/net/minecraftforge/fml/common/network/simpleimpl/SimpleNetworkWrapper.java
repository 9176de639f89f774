// Stand-in for FML's SimpleNetworkWrapper: a discriminator byte, then the message's own bytes; one handler instance per registration, as in FML.
package net.minecraftforge.fml.common.network.simpleimpl;

import host.Launcher;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final String name;
	private final Map<Integer, Class<? extends IMessage>> messages = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<?>, IMessageHandler<?, ?>> clientHandlers = new HashMap<Class<?>, IMessageHandler<?, ?>>();
	private final Map<Class<?>, Integer> serverIds = new HashMap<Class<?>, Integer>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		if (messages.containsKey(discriminator) && messages.get(discriminator) != requestMessageType)
			throw new IllegalArgumentException("Discriminator " + discriminator + " is already used on channel " + name);
		messages.put(discriminator, requestMessageType);
		if (side == Side.CLIENT)
			clientHandlers.put(requestMessageType, create(messageHandler));
		else
			serverIds.put(requestMessageType, discriminator);
	}

	public void sendToServer(IMessage message) {
		// Only types registered with Side.SERVER get an id here, so sending a type registered for
		// the client throws; FML can encode any registered type, whichever side its handler is on.
		Integer id = serverIds.get(message.getClass());
		if (id == null)
			throw new IllegalArgumentException(message.getClass().getName() + " is not registered to the server on channel " + name);
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		// The game's custom payload packet holds the id byte and the message: 32767 bytes at most.
		if (1 + buf.readableBytes() > 32767)
			throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
		Launcher.out("[to server] " + id + " " + ByteBufUtil.hexDump(buf));
	}

	/** Host side: a client-bound packet (discriminator byte first), decoded and handed to its handler on the client side. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void receive(ByteBuf packet) {
		int id = packet.readUnsignedByte();
		Class<? extends IMessage> type = messages.get(id);
		if (type == null || !clientHandlers.containsKey(type))
			throw new IllegalArgumentException("No client-bound message " + id + " on channel " + name);
		IMessage message = create(type);
		message.fromBytes(packet.slice());
		IMessageHandler handler = clientHandlers.get(type);
		IMessage reply = handler.onMessage(message, new MessageContext());
		if (reply != null)
			sendToServer(reply);
	}

	/**
	 * setAccessible lets a private no-argument constructor work here; FML creates handlers and
	 * messages with Class.newInstance, which needs an accessible one.
	 */
	private static <T> T create(Class<T> type) {
		try {
			java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot make a " + type.getName(), e);
		}
	}
}
