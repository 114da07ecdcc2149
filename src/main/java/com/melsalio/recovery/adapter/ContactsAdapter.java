package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melsalio.recovery.bean.ContactsItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter {

    Context context;

    List<ContactsItem> contacts = new ArrayList<>();

    public ContactsAdapter(Context context, File msgFile, File micMsgFile, String user) {

        this.context = context;

    }

    /**
     * Keeps the caller's list by reference and does not notify; the caller must refresh the list
     * view.
     */
    public void setContacts(List<ContactsItem> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ContactsItem userInfo = (ContactsItem) getItem(position);
        // A new row is inflated on every call; the view argument is not reused.
        View root = LayoutInflater.from(context).inflate(R.layout.item_contacts, viewGroup, false);

        Glide.with(context)
                .load(userInfo.getAvatar())
                .error(R.drawable.image_weixin_default_avatar)
                .transform(new RoundedCorners(10))
                .into((ImageView) root.findViewById(R.id.avatar));
        TextView nameTV = root.findViewById(R.id.name);
        nameTV.setText(userInfo.getName());
        // Both branches set a color, so recovered and default contacts are always coloured
        // explicitly.
        if (userInfo.getRecovery())
            nameTV.setTextColor(context.getResources().getColor(R.color.colorMsgRecovery));
        else
            nameTV.setTextColor(context.getResources().getColor(R.color.colorMsgDefault));

        return root;
    }
}
