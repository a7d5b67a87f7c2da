/*
 * Describes a team member as a node of a tree: the public fields hold member data, and
 * front_row_arm_list holds child nodes of the same type, so lists can nest to any depth. The
 * private fields parentLevel, isExpandAble, isHasChild and position are stored exactly as the
 * caller supplies them and are never derived here, so nothing in the class keeps isHasChild in
 * step with the child list. Each public field also has a getter and setter, and the single
 * constructor assigns all sixteen values.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class TeamChildInfoEx
{

    /**
     * Identifies the member; getUser_id and setUser_id read and write this same public field, so
     * both routes see the same value.
     */
    public String user_id = "";
    //环信ID
    public String hx_id = "";
    // 头像
    public String head_img_url = "";
    /**
     * Display name of the member, reachable directly or through getName and setName.
     */
    public String name = "";
    // 职务
    public String duty = "";
    // 人数
    public int num = 0;
    // 电话
    public String mobile_no = "";
    // 是否跟向导直接相关 0-是；1-否
    public int straight = 0;
    // 0-可以删除；1-不可删除
    public int is_remove = 0;
    // 环信未读消息条数
    public int unread_num = 0;
    // 子列表
    public ArrayList<TeamChildInfoEx> front_row_arm_list = new ArrayList<TeamChildInfoEx>();
    
    
    //地址
    private String address;
  
    //以下是自定义的字段
    private int parentLevel;
    //标记是否可以展开
    private boolean isExpandAble;
    /**
     * Set only by the constructor or setHasChild; it is not computed from front_row_arm_list, so
     * an empty child list and a true flag can coexist.
     */
    private boolean isHasChild;
    /**
     * Stored as given and never read by the class itself; its meaning comes from whoever sets it.
     */
    private int position;

    
    /**
     * Assigns all sixteen arguments as given; the child list is stored by reference, so later
     * changes to the caller's list show in this node, and passing null replaces the empty default
     * list.
     */
    public TeamChildInfoEx(String user_id, String hx_id,
            String head_img_url, String name, String duty, int num,
            String mobile_no, int straight, int is_remove, int unread_num,
            ArrayList<TeamChildInfoEx> front_row_arm_list,
            int parentLevel, boolean isExpandAble, boolean isHasChild,
            int position,String address)
    {
        this.user_id = user_id;
        this.hx_id = hx_id;
        this.head_img_url = head_img_url;
        this.name = name;
        this.duty = duty;
        this.num = num;
        this.mobile_no = mobile_no;
        this.straight = straight;
        this.is_remove = is_remove;
        this.unread_num = unread_num;
        this.front_row_arm_list = front_row_arm_list;
        this.parentLevel = parentLevel;
        this.isExpandAble = isExpandAble;
        this.isHasChild = isHasChild;
        this.position = position;
        this.address = address;
    }

    

    /**
     * address is private and has no empty-string default, so it holds whatever the constructor or
     * setAddress received, which may be null.
     */
    public String getAddress()
    {
        return address;
    }



    public void setAddress(String address)
    {
        this.address = address;
    }



    /**
     * This accessor and the others for public fields return the same value as reading the field
     * directly.
     */
    public String getHx_id()
    {
        return hx_id;
    }


    public void setHx_id(String hx_id)
    {
        this.hx_id = hx_id;
    }


    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getHead_img_url()
    {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url)
    {
        this.head_img_url = head_img_url;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDuty()
    {
        return duty;
    }

    public void setDuty(String duty)
    {
        this.duty = duty;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public String getMobile_no()
    {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no)
    {
        this.mobile_no = mobile_no;
    }

    public int getStraight()
    {
        return straight;
    }

    public void setStraight(int straight)
    {
        this.straight = straight;
    }

    public int getIs_remove()
    {
        return is_remove;
    }

    public void setIs_remove(int is_remove)
    {
        this.is_remove = is_remove;
    }

    public int getUnread_num()
    {
        return unread_num;
    }

    public void setUnread_num(int unread_num)
    {
        this.unread_num = unread_num;
    }

    /**
     * Returns the live child list, not a copy, so changes made through it alter this node's
     * children.
     */
    public ArrayList<TeamChildInfoEx> getFront_row_arm_list()
    {
        return front_row_arm_list;
    }

    /**
     * Replaces the child list by reference; isHasChild is not updated to match.
     */
    public void setFront_row_arm_list(
            ArrayList<TeamChildInfoEx> front_row_arm_list)
    {
        this.front_row_arm_list = front_row_arm_list;
    }

    public int getParentLevel()
    {
        return parentLevel;
    }

    public void setParentLevel(int parentLevel)
    {
        this.parentLevel = parentLevel;
    }

    /**
     * Reports the stored expandable flag; it is not worked out from the children.
     */
    public boolean isExpandAble()
    {
        return isExpandAble;
    }

    public void setExpandAble(boolean isExpandAble)
    {
        this.isExpandAble = isExpandAble;
    }

    public boolean isHasChild()
    {
        return isHasChild;
    }

    /**
     * Changing this flag does not touch the child list, and changing the list does not touch this
     * flag.
     */
    public void setHasChild(boolean isHasChild)
    {
        this.isHasChild = isHasChild;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }



    /**
     * Prints every field except address; the child list prints through ArrayList's toString, which
     * calls this method on each child, so a deep tree yields a long nested string.
     */
    @Override
    public String toString()
    {
        return "TeamChildInfoEx [user_id=" + user_id + ", hx_id=" + hx_id
                + ", head_img_url=" + head_img_url + ", name=" + name
                + ", duty=" + duty + ", num=" + num + ", mobile_no="
                + mobile_no + ", straight=" + straight + ", is_remove="
                + is_remove + ", unread_num=" + unread_num
                + ", front_row_arm_list=" + front_row_arm_list
                + ", parentLevel=" + parentLevel + ", isExpandAble="
                + isExpandAble + ", isHasChild=" + isHasChild + ", position="
                + position + "]";
    }
    
    
}
