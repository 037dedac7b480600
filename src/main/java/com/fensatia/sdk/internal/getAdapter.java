/*
 * Wraps a SocketConnection as a ChannelConnection whose values call turns on TCP keep-alive for
 * its open socket.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Socket wrapper that enables the SO_KEEPALIVE option on its underlying socket.
 */
public final class getAdapter extends SocketConnection implements ChannelConnection{

  public getAdapter()
  {
    super();
  }

  public getAdapter(String host, int port) throws UnknownHostException, IOException
  {
    super(host, port);
  }

  public getAdapter(String host, int port, String serverName, int serverPort) throws UnknownHostException, IOException
  {
    super(host, port, serverName, serverPort, (byte) 0);
  }
  
	/**
	 * Rejects a closed socket with a bare IOException before calling setKeepAlive(true).
	 */
	@Override
	public final void values()throws IllegalArgumentException, IOException{
		if(socket.isClosed()){
			throw new IOException();
		}
		socket.setKeepAlive(true);
	}
}
