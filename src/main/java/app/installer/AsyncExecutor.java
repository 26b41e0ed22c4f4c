/*
 * Runs Callables on a lazily created thread pool and watches each from the main thread, cancelling
 * it with an interrupt if it is still running near its timeout. The pool is sized to the processor
 * count, and after shutdown the next submit creates a new pool.
 */
package app.installer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncExecutor {
	
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ExecutorService executor;
	
	public AsyncExecutor(){}

	private ExecutorService getExecutor(){
		if(executor == null){
			executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		}
		
		return executor;
	}
	
	// Cancels the task shortly before the given timeout elapses and then runs the timeout callback.
	private void cancelIfTimeout(final Future future, long timeout, final Runnable onTimeout){
		// The delay is 95% of timeout, so 10000 ms gives 9500 ms; the check and onTimeout run on
		// the main thread.
		postDelayed(new Runnable(){
			@Override
			public void run(){
				if(!future.isDone() && !future.isCancelled()){
					future.cancel(true);
					Logger2.warn("AsyncExecutor", "Async task is taking too long, cancel it!");
					if(onTimeout != null){
						onTimeout.run();
					}
				}
			}
		}, (long) (timeout * 0.95));
	}

	public Future submit2(Callable callable, long timeout, final Runnable onTimeout){
		try{
			Future future = getExecutor().submit(callable);
			cancelIfTimeout(future, timeout, onTimeout);
			return future;
		}catch(Exception e){
			Logger2.warn("AsyncExecutor", "Async task throws exception " + e);
			// Null when submit throws, and in that case no watchdog is posted.
			return null;
		}
	}
	
	public Handler getHandler(){
		return mainHandler;
	}
	
	public void postDelayed(Runnable runnable, long delay){
		// Thread.interrupted() also clears the caller's interrupt flag, and the runnable of an
		// interrupted caller is dropped.
		if(Thread.interrupted()){
			return;
		}
		
		mainHandler.postDelayed(runnable, delay);
	}
	
	public void post(Runnable runnable){
		if(Thread.interrupted()){
			return;
		}
		
		mainHandler.post(runnable);
	}
	
	public void shutdown(){
		if(executor != null){
			executor.shutdownNow();
			executor = null;
		}
	}

}
