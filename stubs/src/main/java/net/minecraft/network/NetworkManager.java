// Stand-in for Minecraft 1.8.9's NetworkManager: the connection to the server, on netty's EmbeddedChannel.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager {
	private final EmbeddedChannel channel;

	/** packetHandler: the last handler of the pipeline, which takes the packets in. */
	public NetworkManager(ChannelHandler packetHandler) {
		channel = new EmbeddedChannel(packetHandler);
	}

	public Channel channel() {
		return channel;
	}
}
