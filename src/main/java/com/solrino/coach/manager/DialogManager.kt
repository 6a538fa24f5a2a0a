package com.solrino.coach.manager

import androidx.fragment.app.FragmentManager
import com.solrino.coach.base.BaseDialogFragment
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean

// 对话框管理器，用于管理应用程序中的对话框显示逻辑
class DialogManager {
    // 存储待显示的对话框队列，采用优先级队列实现，指定了优先级比较器
    private val dialogQueue = PriorityQueue(TaskComparator())

    // 标记当前是否有对话框正在显示，使用原子布尔保证线程安全
    private val dialogShowing = AtomicBoolean(false)

    // 伴生对象，实现单例模式
    companion object {
        // 懒加载获取 DialogManager 单例实例
        val instance: DialogManager by lazy {
            // Kotlin's default lazy mode is synchronized, so concurrent first calls still create
            // one instance.
            DialogManager()
        }
    }

    // 私有构造函数，确保只能通过 instance 获取实例
    private constructor()

    /**
     * 比较器类，用于比较对话框任务的优先级
     * 优先级数值越小，任务的优先级越高，会被优先处理
     */
    private class TaskComparator : Comparator<DialogTask> {
        override fun compare(o1: DialogTask, o2: DialogTask): Int {
            // Smaller values come out first, so priority 1 shows before 5. PriorityQueue breaks
            // ties arbitrarily, so equal priorities have no guaranteed order.
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * 对话框任务数据类
     * @param dialogFragment 要显示的对话框 Fragment，需继承自 BaseDialogFragment
     * @param priority 对话框的优先级，数值越小优先级越高
     * @param fragmentManager 用于显示对话框的 FragmentManager
     * @param tag 对话框的唯一标识
     */
    data class DialogTask(
        val dialogFragment: BaseDialogFragment<*>,
        val priority: Int,
        val fragmentManager: FragmentManager,
        val tag: String
    )

    /**
     * 显示对话框的方法
     * @param dialogFragment 要显示的对话框 Fragment，需继承自 BaseDialogFragment
     * @param priority 对话框的优先级
     * @param fragmentManager 用于显示对话框的 FragmentManager
     * @param tag 对话框的唯一标识
     */
    fun showDialog(
        dialogFragment: BaseDialogFragment<*>,
        priority: Int,
        fragmentManager: FragmentManager,
        tag: String
    ) {
        // 使用 synchronized 保证线程安全
        synchronized(this) {
            // 检查队列中是否已经存在相同标签的对话框
            val exists = dialogQueue.any { it.tag == tag }
            // Only waiting tasks are checked. A task with the tag of the dialog on screen is still
            // queued and is filtered at the FragmentManager check.
            if (!exists) {
                // 若不存在，将新的对话框任务添加到队列中
                dialogQueue.offer(DialogTask(dialogFragment, priority, fragmentManager, tag))
                // 处理队列，尝试显示对话框
                processQueue()
            }
        }
    }

    /**
     * 处理对话框队列的方法，尝试显示队列中的下一个对话框
     */
    private fun processQueue() {
        // 使用 synchronized 保证线程安全
        synchronized(this) {
            // 若当前有对话框正在显示或者队列为空，直接返回
            if (dialogShowing.get() || dialogQueue.isEmpty()) {
                // While a dialog is up, new tasks just wait. Only the dismiss callback clears the
                // flag and resumes the queue.
                return
            }

            // 从队列中取出最高优先级的对话框任务
            val task = dialogQueue.poll()
            if (task != null) {
                // 检查 FragmentManager 中是否已经存在相同标签的 Fragment
                val existingFragment = task.fragmentManager.findFragmentByTag(task.tag)
                if (existingFragment == null) {
                    // 若不存在，标记当前有对话框正在显示
                    dialogShowing.set(true)

                    task.dialogFragment.showSelf(task.fragmentManager,task.tag)

                    // 为对话框设置关闭监听器
                    setDismissCallback(task.dialogFragment) {
                        // 对话框关闭时，重置状态
                        synchronized(this) {
                            dialogShowing.set(false)
                            // 继续处理队列中的下一个对话框
                            processQueue()
                        }
                    }
                } else {
                    // 若已存在，跳过该任务并继续处理队列
                    processQueue()
                }
            }
        }
    }

    /**
     * 为对话框设置关闭监听器
     * @param fragment 对话框 Fragment
     * @param onDismiss 对话框关闭时的回调函数，使用函数式类型
     */
    private fun setDismissCallback(fragment: androidx.fragment.app.DialogFragment, onDismiss: () -> Unit) {
        // 检查对话框 Fragment 是否继承自 BaseDialogFragment
        if (fragment is BaseDialogFragment<*>) {
            // 设置对话框关闭的回调函数
            fragment.onDismissCallback = onDismiss
        } else {
            // 若不继承自 BaseDialogFragment，抛出异常
            throw IllegalArgumentException("DialogFragment must extend BaseDialogFragment")
        }
    }
}
