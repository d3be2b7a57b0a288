package org.valnoria.ldstools.sync.tasks;

/**
 * Object that acts as an inverted semaphore.
 */
public class InverseSemaphore {

     /**
      * Upper bound on a single wait, so waiters re-check the count at least every 300000 ms even
      * without a notify.
      */
     public static final int DEFAULT_TIMEOUT = 5 * 60 * 1000; // 5 minutes in milliseconds

     private int count = 0;
     private Object lock = new Object();
     
     public final int getCount() {
          synchronized(lock){
               return this.count;
          }
     }
     
     /**
      * Call this before handing a task off, so that awaitCompletion cannot see zero before the
      * task is counted.
      */
     public final int beforeSubmit(){
          synchronized(lock) {
               this.count++;
               return this.count;
          }
     }
     
     /**
      * Waiters are woken only when the count reaches exactly zero; extra calls push the count
      * negative, which awaitCompletion also treats as finished.
      */
     public final int taskCompleted(){
          synchronized(lock) {
               int retVal = 0;
               this.count--;
               retVal = this.count;
               
               if (this.count == 0) {
                    lock.notifyAll();
               }
               
               return retVal;
          }
     }
     
     /**
      * This will force a reset of the lock, essentially this should be
      * used to terminate all currently waiting threads to awake them.
      */
     public final void kill() {
          synchronized(lock) {
               this.count = 0;
               lock.notifyAll();
          }
     }
     
     /**
      * This will reset the counter so that the queue can be reused,
      * waking any waiting threads.
      */
     public final void reset() {
          synchronized(lock) {
               this.count = 0;
               lock.notifyAll();
          }
     }
     
     public final void awaitCompletion() throws InterruptedException{
          synchronized(lock) {
               // Loop guards against spurious wakeups and timeouts; it returns as soon as the
               // count is zero or below.
               while(this.count > 0){
                    lock.wait(DEFAULT_TIMEOUT);
               }
          }
     }
}
