/*
 * Daemon thread that batches tree-node refreshes. enqueue pushes a node and its tree under a lock
 * and wakes the thread. run drains the stack while showing a wait cursor, posting nodeChanged and
 * repaint for each entry to the event thread. After each drain it waits up to five seconds, and it
 * ends once nothing is queued.
 */
package unnamed;

import java.util.Stack;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import solvazo.MainWindow;

public final class TreeRefreshThread extends Thread {
   public final FileTreeChooserUI pipeline;
   private ChooserDialog owner;
   private volatile Stack pending = new Stack();
   private volatile boolean running;
   private Object lock = new Object();

   @Override
   public void run() {
      while(this.running) {
         this.pipeline.setWaitCursor();
         while(this.pending.size() > 0) {
            // The stack pops the newest entry first, so the most recently enqueued node is
            // refreshed first.
            final TreeViewHolder holder = (TreeViewHolder)this.pending.pop();
            final FileNode node = holder.model;
            final JTree tree = holder.tree;
            MainWindow.runOnEventThread(() -> {
                ((DefaultTreeModel)tree.getModel()).nodeChanged(node);
                tree.repaint();
            });

         }

         this.pipeline.setDefaultCursor();

         // stop once no new work arrived during the wait
         try {
            synchronized(this.lock) {
               this.lock.wait(5000L);
            }

            if (this.pending.size() == 0) {
               this.running = false;
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
   }

   public TreeRefreshThread(FileTreeChooserUI pipeline, ChooserDialog owner) {
      super(ThreadNames.decode(""));
      this.pipeline = pipeline;
      this.running = true;
      this.setDaemon(true);
      this.owner = owner;
   }

   public void enqueue(FileNode node, JTree tree) {
      // Only a live thread accepts work, so calling this before start throws
      // IllegalArgumentException.
      if (this.isAlive()) {
         synchronized(this.lock) {
            // Once run has cleared running, the request is dropped silently because no further
            // drain will happen.
            if (!this.running) {
               return;
            }

            this.pending.addElement(new TreeViewHolder(node, tree));
            this.lock.notifyAll();
         }
      } else {
         throw new IllegalArgumentException(XmlUtils.decodeXor(""));
      }
   }
}
