/*
 * Acts as the reading end of an in-memory pipe between threads. Bytes written through
 * AppMultifactor are handed out by the read methods. All buffer state is guarded by one lock
 * object: a writer appends bytes and calls notify, and a reader that finds the buffer empty waits
 * on the same lock, so it wakes when data arrives or when close or reset runs. Once closed, reads
 * return -1 and writes throw EOFException until reset reopens the stream with an empty buffer.
 */
package com.fensatia.sdk.internal;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class PipeInputStream extends InputStream{
	
	/**
	 * Unread bytes are buffer[readPos..writePos), and capacity always equals buffer.length.
	 */
	private byte[] buffer = new byte[1];
	private int capacity = 1;
	private int readPos = 0;
	private int writePos = 0;
	private Object lock = new Object();
	/**
	 * Passed to Object.wait, where 0 means waiting until notified, with no time limit.
	 */
	private long timeout = 0l;
	private boolean open = true;
	
	@Override
	public int available()throws IOException{
		synchronized(lock){
			return writePos - readPos;
		}
	}
	
	@Override
	public void close()throws IOException{
		synchronized(lock){
			open = false;
			lock.notify();
		}
	}
	
	@Override
	public void mark(final int readLimit){
		
	}
	
	@Override
	public boolean markSupported(){
		return false;
	}
	
	@Override
	public int read()throws IOException{
		// The single-byte read waits at most once, so if the buffer is still empty after that wait
		// it returns -1 while the stream stays open.
		int returnVal = -1;
		synchronized(lock){
			if(open){
				if(writePos==readPos){
					try{
						lock.wait(timeout);
					}catch(InterruptedException e){
						Thread.currentThread().interrupt();
						throw new InterruptedIOException();
						
					}
				}
				if(open){
					if(writePos>readPos){
						returnVal = (int)(buffer[readPos++]&(int)0xff);
						// A drained buffer whose readPos is past 90% of capacity is replaced by a
						// 1-byte array. For example, with capacity 10 the limit is 9: draining to
						// readPos 10 resets the buffer, while draining to 9 keeps the array.
						if(writePos==readPos && readPos > ((capacity*9)/10)){
							buffer = new byte[1];
							capacity = 1;
							readPos = 0;
							writePos = 0;
						}
					}
				}
			}
		}
		
		return returnVal;
	}
	
	@Override
	public int read(final byte[] b, final int offset, int len)throws IOException{
		int returnVal = -1;
		synchronized(lock){
			if(open){
				try{
					// Waits until at least one byte is buffered and returns up to len of them, or -1
					// if the stream is closed meanwhile.
					while(open && len > 0 && writePos == readPos){
						lock.wait(timeout);
					}
				}catch(InterruptedException e){
					Thread.currentThread().interrupt();
					throw new InterruptedIOException();
				}
				if(open){
					// A len of 0 skips the wait and returns 0. Otherwise at most the buffered
					// count is copied, so the check below always holds.
					len = Math.min(len, writePos - readPos);
					if(writePos >= (readPos+len)){
						System.arraycopy(buffer, readPos, b, offset, len);
						readPos = readPos + len;
						returnVal = len;
						if(writePos==readPos && readPos > ((capacity*9)/10)){
							buffer = new byte[1];
							capacity = 1;
							readPos = 0;
							writePos = 0;
						}
					}
				}
			}
		}
		return returnVal;
	}
	
	public void reset(){
		synchronized(lock){
			// Reopens a closed stream and discards any unread bytes, then wakes one waiting
			// reader.
			this.open = true;
			this.buffer = new byte[1];
			this.capacity = 1;
			this.readPos = 0;
			this.writePos = 0;
			this.lock.notify();
		}
	}

	@Override
	public long skip(final long l)throws IOException{
		// Skips nothing and reports 0, leaving readPos untouched.
		return 0l;
	}

	public final void AppMultifactor(final byte[] b, int len)throws IOException{
		synchronized(lock){
			if(!open){
				throw new EOFException("Stream is closed.");
			}
			// On overflow, the unread bytes move to index 0 of a new array. For example, readPos
			// 4, writePos 6 and len 3 give 2 unread plus 3 new bytes, so scaled is 60 and capacity
			// becomes 6.
			if((writePos + len) > capacity){
				byte[] copy = buffer;
				int oldReadPos = readPos;
				readPos = 0;
				writePos = writePos - oldReadPos;
				// grow to about 1.2 times the unread data plus the new bytes
				int scaled = (writePos + len) * 12;
				capacity = scaled + scaled / 10 - (scaled / 10) * 10;
				buffer = new byte[capacity];
				System.arraycopy(copy, oldReadPos, buffer, 0, writePos);
			}
			// Copies from index 0 of b, after any growth above has made room for len bytes.
			System.arraycopy(b, 0, buffer, writePos, len);
			writePos = writePos + len;
			lock.notify();
		}
	}
	
}
