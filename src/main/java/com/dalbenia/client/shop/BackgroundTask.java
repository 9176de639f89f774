/*
 * Opens a socket to the game server with five-second connect and read timeouts and sends the
 * two-byte ping. It then parses the reply into the title screen's status text; any failure ends in
 * offline.
 */
package com.dalbenia.client.shop;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Asks the game server for its player count (the server list ping) and puts it in the title
 * screen's status text as "online/max", or "offline".
 */
public final class BackgroundTask implements Runnable
{
	@Override
	public void run()
	{
		// The socket is closed on every path, including failures.
		try (Socket socket = new Socket())
		{
			socket.connect(new InetSocketAddress("game-portal.example", 25565), 5000);
			socket.setSoTimeout(5000);
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] {(byte) 0xFE, 1});
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			if (in.read() != 0xFF)
				throw new IOException("not a server list reply");
			// The short gives the number of UTF-16 characters that follow, each read big-endian.
			char[] reply = new char[in.readShort()];
			for (int i = 0; i < reply.length; i++)
				reply[i] = in.readChar();
			// "§1", protocol, version, motd, online, max
			String[] fields = new String(reply).split("\0");
			// A reply with fewer than six fields throws here and ends in the catch.
			MainMenuScreen2.statusText = fields[4] + "/" + fields[5];
		}
		catch (Exception e)
		{
			MainMenuScreen2.statusText = "offline";
		}
	}
}
