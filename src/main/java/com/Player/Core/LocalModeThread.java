/*
 * Serves file read, write and delete orders taken from a NewAllStreamParser against one directory,
 * NewAllStreamParser.sSaveModeDirName, on its own thread while NewAllStreamParser.saveModeisRun
 * stays true. Each pass asks the parser for the next order, dispatches on its order id and replies
 * through the same parser with the request id and file name. Every file helper resolves the name
 * through resolveInDir, so only paths that canonicalize inside the directory are opened, created
 * or deleted.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TFileOpOrder;
import com.stream.NewAllStreamParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalModeThread extends Thread{
	
	/**
	 * Orders are read from this parser and every response goes back to it, so callers must pass
	 * the instance that carries the requests.
	 */
	NewAllStreamParser pStreamParser;
	
	/**
	 * Static, so shared by all instances: true while a pass of the loop runs, false between passes
	 * and after the loop ends.
	 */
	public static boolean		isRun		=	false;
	
	public LocalModeThread(){
		pStreamParser = new NewAllStreamParser();
	}
	
	public LocalModeThread(NewAllStreamParser streamParser){
		pStreamParser = streamParser;
	}
	
	/**
	 * An IOException thrown by a close in a finally block leaves the loop through the outer catch
	 * and ends the thread.
	 */
	void thread_proc(){
		TFileOpOrder 		FileOrder;
		byte[]			pFileBuf;
		
		try {
			while ( NewAllStreamParser.saveModeisRun ){
				isRun	= true;
				FileOrder	=	new TFileOpOrder();
				// A read or write that fails is answered as refused (status 2 for a read, 1 for a
				// write), its stream is closed, and the next order is served.
				pFileBuf	=	pStreamParser.Client_SFIGetOpFileOrder(FileOrder, 100);
				
				// A null buffer means no order was returned, so the pass ends with no reply.
				if ( pFileBuf != null ){
					// order 0: read request
					if ( FileOrder.iOrderId	==	0 ){
						InputStream inStream = openFileInStream(NewAllStreamParser.sSaveModeDirName, FileOrder.sFileName);
						if(inStream == null){
							// A missing file, or a name resolving outside the directory, is
							// answered with status 2 and a zeroed 200-byte buffer.
							byte fileData[] = new byte[200];
							pStreamParser.Client_SFIReturnReadFileResp(2, FileOrder.iRequId, FileOrder.sFileName, fileData, fileData.length);
						}else{
							try {
								// The buffer is sized from available() and filled by a single read
								// call.
								byte fileData[] = new byte[inStream.available()];
								inStream.read(fileData);
								pStreamParser.Client_SFIReturnReadFileResp(0, FileOrder.iRequId, FileOrder.sFileName, fileData, fileData.length);
							} catch (IOException e) {
								pStreamParser.Client_SFIReturnReadFileResp(2, FileOrder.iRequId, FileOrder.sFileName, new byte[200], 200);
							} finally {
								inStream.close();
							}
						}
						Log.i("LocalModeThread", "Read....sFileName:" + FileOrder.sFileName);
					// order 1: write request; no data means delete the file
					}else if ( FileOrder.iOrderId == 1){
						if ( FileOrder.iFileDataLen > 0 ){
							OutputStream outStream = openFileOutStream(NewAllStreamParser.sSaveModeDirName, FileOrder.sFileName);
							if(outStream == null){
								pStreamParser.Client_SFIReturnWriteFileResp(1, FileOrder.iRequId, FileOrder.sFileName);
							}else{
								try {
									// The whole buffer returned by the parser is written, not
									// iFileDataLen bytes; FileOutputStream has already truncated
									// any existing file.
									outStream.write(pFileBuf);
									pStreamParser.Client_SFIReturnWriteFileResp(0, FileOrder.iRequId, FileOrder.sFileName);
								} catch (IOException e) {
									pStreamParser.Client_SFIReturnWriteFileResp(1, FileOrder.iRequId, FileOrder.sFileName);
								} finally {
									outStream.close();
								}
							}
							Log.i("LocalModeThread", "Write....sFileName:" + FileOrder.sFileName);
						}else{
							DeleteDevListFile(NewAllStreamParser.sSaveModeDirName, FileOrder.sFileName);
							// The delete reply is status 0 even when no file existed or the name
							// was rejected.
							pStreamParser.Client_SFIReturnWriteFileResp(0, FileOrder.iRequId, FileOrder.sFileName);
						}
					}
				}
				isRun = false;
			}
			isRun = false;
		} catch ( FileNotFoundException e ) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * mkdir creates only the last directory level, so a missing parent makes the stream open fail
	 * and null is returned.
	 */
	FileOutputStream openFileOutStream(String dir, String name){
		FileOutputStream outStream = null;
		try{
			File file = resolveInDir(dir, name);
			if(file == null){
				return null;
			}
			File dir_file = new File(dir);
			boolean isExsit = dir_file.exists();
			if(!isExsit){
				dir_file.mkdir();
			}
			isExsit = file.exists();
			if(!isExsit){
				file.createNewFile();
			}
			outStream = new FileOutputStream(file);
		}catch(IOException e) {
			return null;
		}
		return outStream;
	}
	
	/**
	 * Returns null both when the file does not exist and when the name escapes the directory.
	 */
	InputStream openFileInStream(String dir, String name){
		InputStream inStream = null;
		try{
			File file = resolveInDir(dir, name);
			if(file == null){
				return null;
			}
			boolean isExsit = file.exists();
			if(isExsit){
				inStream = new FileInputStream(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return inStream;
	}
	
	void DeleteDevListFile(String dir, String name){
		File file;
		try{
			file = resolveInDir(dir, name);
		}catch(IOException e){
			return;
		}
		if(file == null){
			return;
		}
		boolean isExsit = false;
		File dir_file = new File(dir);
		isExsit = dir_file.exists();
		if(isExsit){
			isExsit = file.exists();
			if(isExsit){
				file.delete();
			}
		}
	}
	
	/**
	 * Returns 0 for a missing or rejected file, the same as for an empty one.
	 */
	long GetFileSize(String dir, String name){
		File file;
		try{
			file = resolveInDir(dir, name);
		}catch(IOException e){
			return 0;
		}
		if(file == null){
			return 0;
		}
		boolean isExsit = false;
		File dir_file = new File(dir);
		isExsit = dir_file.exists();
		if(isExsit){
			isExsit = file.exists();
			if(isExsit){
				return file.length();
			}
		}
		return 0;
	}
	
	private static File resolveInDir(String dir, String name) throws IOException {
		// Appending the separator stops sibling paths matching: for dir "/data/save",
		// "/data/saveX/f" fails the prefix "/data/save/", and name "../x" canonicalizes to
		// "/data/x" and is rejected.
		String basePath = new File(dir + "/").getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		File file = new File(dir + "/" + name).getCanonicalFile();
		if(!file.getPath().startsWith(prefix)){
			return null;
		}
		return file;
	}
	
	public void setpStreamParser(NewAllStreamParser pStreamParser) {
		this.pStreamParser = pStreamParser;
	}

	public NewAllStreamParser getpStreamParser() {
		return pStreamParser;
	}

	@Override
	public void run() {
		thread_proc();
	}
	
}
