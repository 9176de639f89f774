package com.dalbenia.client;

import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Put first in the connection's pipeline when joining a server.
 */
public final class ChannelInboundUpdater extends ChannelInboundHandlerAdapter
{
}
