/*
 * Creates minimum-priority threads inside one ThreadGroup made at construction. Each thread is
 * named after the group name and its id.
 */
package app.frame;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final ThreadGroup group;
   public final int priority;

   public NamedThreadFactory(String threadGroupName) {
      this.group = new ThreadGroup(threadGroupName);
      this.priority = Thread.MIN_PRIORITY;
   }

   @Override
   public final Thread newThread(Runnable r) {
      Thread thread = new Thread(this.group, r);
      // For example, group "io" and thread id 42 give the name "io:42".
      thread.setName(this.group.getName() + ':' + thread.getId());
      thread.setPriority(this.priority);
      return thread;
   }
}
